/*
 * Full-screen launch screen that moves on to MainActivity once storage write permission is held.
 * With the permission already granted it starts MainActivity on a timer; otherwise it asks for the
 * permission with request code 105 and continues only from the grant result. Each time it resumes,
 * it asks OneSignal for the device ids, stores the first id in preferences and registers the
 * device with apiService. A registration that fails, is rejected or cannot start for lack of
 * network shows an indefinite snackbar whose RETRY rebuilds the request from the stored id and the
 * device's ANDROID_ID.
 */
package selrolio.holavideo.videostatuspro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.OneSignal;

import selrolio.holavideo.videostatuspro.category.MainActivity;

import unnamed.BaseActivity;
import unnamed.PrefsUtil;
import unnamed.RegisterRequest;
import unnamed.RegisterResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.NetworkUtil;

import videostatus.holavideo.videostatuspro.R;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.aSplash_rlMainView)
    RelativeLayout mASplashRlMainView;
    /**
     * Holds the latest id received from OneSignal in onResume; the retry snackbars read the id
     * from preferences instead of this field.
     */
    private String registerId;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar for the whole splash screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // With the permission already granted, MainActivity starts after a fixed delay of 3000 ms
        // (3 seconds). Without it, the app waits for the permission result instead.
        if (hasStoragePermission()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // The flags start MainActivity in a fresh task stack, and finish() removes the
                    // splash, so Back never returns here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        } else {
            requestStoragePermission();
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Request code 105 is the value that onRequestPermissionsResult checks, so the two must
        // stay in sync.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 105) {
            // grantResults is empty when the permission request is interrupted, so the length
            // check keeps index 0 from throwing.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // After a denial no timer is running, so the splash stays open showing this
                // message.
                showMessage(getString(R.string.enable_permission));
            }
        }
    }

    /**
     * Sends the registration only when a network is available, otherwise shows the retry snackbar.
     * The call is enqueued asynchronously, and Retrofit on Android runs its callbacks on the main
     * thread, so they can touch the snackbar views. A successful response shows nothing.
     */
    public void registerDevice(RegisterRequest request) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            apiService.register(request).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    // A null body, for example from a non-2xx response, gets the generic message;
                    // a body reporting failure gets the server's own message.
                    if (response.body() != null) {
                        if (!response.body().isSuccess()) {
                            showErrorSnackbar(111, response.body().getMessage());
                        }
                    } else {
                        showErrorSnackbar(111, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // Network or conversion failures use the application context's string, with
                    // the same retry snackbar as the other errors.
                    showErrorSnackbar(111, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showRetrySnackbar();
        }
    }

    public void showRetrySnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until RETRY is pressed or it is
        // dismissed.
        Snackbar snackbar = Snackbar
                .make(mASplashRlMainView, R.string.error_network_no_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @SuppressLint("HardwareIds")
                    @Override
                    public void onClick(View view) {
                        // The stored id defaults to "" when nothing has been saved yet, and the
                        // request pairs it with the device's ANDROID_ID.
                        registerDevice(new RegisterRequest(PrefsUtil.getString(getApplicationContext(),
                                "register_id", "register_fid", ""), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    public void showErrorSnackbar(final int id, String message) {
        // Same retry action as showRetrySnackbar, but the text is the message supplied by the
        // caller.
        Snackbar snackbar = Snackbar
                .make(mASplashRlMainView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @SuppressLint("HardwareIds")
                    @Override
                    public void onClick(View view) {
                        registerDevice(new RegisterRequest(PrefsUtil.getString(getApplicationContext(),
                                "register_id", "register_fid", ""), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, registration can be sent more than once while the
        // splash is visible.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @SuppressLint("HardwareIds")
            @Override
            public void idsAvailable(String authToken, String registrationId) {
                if (authToken != null) {
                    registerId = authToken;
                    // The id is saved before registering so that the retry snackbars can read it
                    // back later.
                    PrefsUtil.putString(getApplicationContext(), "register_id", "register_fid", authToken);
                    if (!registerId.equals("") && registerId != null) {
                        registerDevice(new RegisterRequest(registerId, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                }
            }
        });
    }
}
