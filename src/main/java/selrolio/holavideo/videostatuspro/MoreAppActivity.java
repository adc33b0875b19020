/*
 * Shows an app listing page inside a WebView, with a loader while pages load and an error view
 * with a retry button when there is no network. onCreate binds the views, sets up the WebView and
 * its client, then either loads the page or shows the error state, and the retry listener repeats
 * that same check. The inner client drives the loader from the page start and finish callbacks and
 * sends store links that carry a query to the Play Store app. The Back key steps through the
 * WebView history before it leaves the activity.
 */
package selrolio.holavideo.videostatuspro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;

import videostatus.holavideo.videostatuspro.R;

public class MoreAppActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.aMore_wvMoreApp)
    WebView mAMoreWvMoreApp;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);

        setupToolbar(mToolbar, getString(R.string.more_app));

        // JavaScript and the client are set before any load, so the very first page already goes
        // through MoreAppWebClient's callbacks.
        mAMoreWvMoreApp.getSettings().setJavaScriptEnabled(true);
        mAMoreWvMoreApp.setWebViewClient(new MoreAppWebClient());
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            loadWebPage("https://play.google.com/store/apps/developer?id=Example+Studio");
        } else {
            showErrorState();
        }

        // The retry listener is registered whether or not the first load happened, so the error
        // view can be shown again later and still work.
        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden first so a successful load shows the WebView; if the
                // device is still offline, showErrorState makes it visible again.
                mErrorView.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    loadWebPage("https://play.google.com/store/apps/developer?id=Example+Studio");
                } else {
                    showErrorState();
                }
            }
        });
    }

    private void loadWebPage(String url) {
        mAMoreWvMoreApp.loadUrl(url);
        // Overview mode together with a wide viewport renders the page zoomed out to the screen
        // width, and both zoom control options are turned off.
        mAMoreWvMoreApp.getSettings().setLoadWithOverviewMode(true);
        mAMoreWvMoreApp.getSettings().setUseWideViewPort(true);
        mAMoreWvMoreApp.getSettings().setBuiltInZoomControls(false);
        mAMoreWvMoreApp.getSettings().setDisplayZoomControls(false);
        mAMoreWvMoreApp.setScrollbarFadingEnabled(true);
    }

    public void showErrorState() {
        // The loader is hidden first so a spinner left from an earlier page start does not sit
        // over the error view.
        hideLoader();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(getString(R.string.error_view_retry));
        mErrorView.setRetryVisible(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back is consumed and goes to the previous page; only when
        // none is left does the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mAMoreWvMoreApp.canGoBack()) {
            mAMoreWvMoreApp.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLoader(int resId) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        mLoader.setVisibility(View.GONE);
    }

    public class MoreAppWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default WebViewClient forwards the request's URL to the String overload below,
            // so newer platform versions still reach that routing logic.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Paired with onPageFinished, which hides the loader again, so the loader is visible
            // for as long as each page is loading.
            showLoader(R.string.please_wait);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Store links with a query are opened in the Play Store app when available
            if (url.contains("play.google.com") && url.contains("?")) {
                try {
                    String uri = url.substring(url.lastIndexOf("?"));
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details" + uri));
                    startActivity(i);
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    // Reached when no installed app handles market links; the same URL is then
                    // loaded in the WebView instead.
                    mAMoreWvMoreApp.loadUrl(url);
                    return false;
                }
            } else {
                // Any other link is loaded in this same WebView, and returning true marks the
                // navigation as already handled here.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoader();
            super.onPageFinished(view, url);
        }
    }
}
