/*
 * Shared base for the app's activities. It provides the API service and analytics, the toolbar's
 * up handling, snackbar and toast messages, file sharing and a small background image loader.
 * loadImage and setupRecyclerView are static, so adapters can call them with only an activity at
 * hand.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import videostatus.holavideo.videostatuspro.R;

/**
 * Base of every screen: the API service, analytics, the toolbar, messages, sharing and image
 * loading that the screens and their fragments use.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * One pool serves the whole process, so at most two image fetches run at a time across all
     * screens; the rest wait in its queue.
     */
    private static final ExecutorService imageLoader = Executors.newFixedThreadPool(2);

    public VideoApiService apiService;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are set here, so subclasses can use apiService and firebaseAnalytics only
        // after super.onCreate returns.
        apiService = ApiServiceProvider.getService();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            // The up arrow reports as android.R.id.home, which onOptionsItemSelected turns into
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through onBackPressed lets subclass overrides, such as closing an open search,
            // apply to the up arrow too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        // Anchors the snackbar to the window's content view, so callers need no view of their own.
        showSnackbar(findViewById(android.R.id.content), message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showMessageRes(int messageRes) {
        showMessage(getString(messageRes));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmpty(String text) {
        // null, "" and whitespace-only text such as "  " all count as empty.
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view must be attached to a window, or it has no token to close the keyboard
            // with.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public String getPathFromUri(Context context, Uri uri) {
        return FileUtil.getPath(context, uri);
    }

    /**
     * Sends the file to WhatsApp, or asks to install it first.
     */
    public void shareOnWhatsapp(String path) {
        try {
            // Throws if the package is not installed; that case shows the install prompt instead
            // of starting an activity that nothing can handle.
            getPackageManager().getPackageInfo("com.whatsapp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            showMessageRes(R.string.install_app_first);
            return;
        }
        Intent intent = shareIntent(new File(path));
        intent.setPackage("com.whatsapp");
        startActivity(intent);
    }

    /**
     * Offers the file to any app that takes a video.
     */
    public void shareFile(File file) {
        startActivity(Intent.createChooser(shareIntent(file), getString(R.string.share)));
    }

    private Intent shareIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file must lie under a path that the FileProvider for this authority exposes, or
        // getUriForFile throws IllegalArgumentException. The read grant lets the receiving app
        // open the content URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.authority), file));
        return intent;
    }

    /**
     * Shows the placeholder, then the image fetched from url, or the error image if that fails. A
     * view that is rebound to another url before the fetch ends keeps its newer image.
     */
    public static void loadImage(final Activity activity, final ImageView imageView, final String url, int placeholder, final int error) {
        imageView.setImageResource(placeholder);
        // The url is stored on the view under R.id.image_url, so the UI-thread step can check that
        // the view still wants this image.
        imageView.setTag(R.id.image_url, url);
        imageLoader.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            // Views can be touched only on the main thread, so the result is applied there.
            activity.runOnUiThread(() -> {
                if (!url.equals(imageView.getTag(R.id.image_url))) {
                    return;
                }
                if (loaded != null) {
                    imageView.setImageBitmap(loaded);
                } else {
                    imageView.setImageResource(error);
                }
            });
        });
    }

    /**
     * Redraws the list after its data changed.
     */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Does nothing when the list or its adapter is missing.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
