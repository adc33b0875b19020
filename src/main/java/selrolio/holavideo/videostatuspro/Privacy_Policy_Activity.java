/*
 * Shows the privacy policy page inside a WebView, with a loader while pages load and an error view
 * with a retry button when there is no network. onCreate binds the views, sets up the WebView and
 * its client, then loads the page only when the network check passes and otherwise shows the error
 * state; retry repeats that check. The inner client keeps every link inside this WebView and
 * toggles the loader on page start and finish. Back moves through the WebView history before it
 * closes the activity.
 */
package selrolio.holavideo.videostatuspro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;

import videostatus.holavideo.videostatuspro.R;

public class Privacy_Policy_Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.aPrivacy_wvPrivacy)
    WebView mAPrivacyWvPrivacy;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The binding needs the layout that setContentView has just inflated; the annotated fields
        // stay null until it runs.
        ButterKnife.bind(this);
        setupToolbar(mToolbar, getString(R.string.privacy_policy));

        // The client is attached before the first load, so the loader callbacks already fire for
        // the initial page.
        mAPrivacyWvPrivacy.getSettings().setJavaScriptEnabled(true);
        mAPrivacyWvPrivacy.setWebViewClient(new PrivacyWebClient());
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            loadPolicyPage("https://sites.google.com/view/example-studio");
        } else {
            showErrorState();
        }

        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the new check; if the device is still offline,
                // showErrorState shows it again with the same content.
                mErrorView.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    loadPolicyPage("https://sites.google.com/view/example-studio");
                } else {
                    showErrorState();
                }
            }
        });
    }

    private void loadPolicyPage(String url) {
        mAPrivacyWvPrivacy.loadUrl(url);
        // These settings fit the page to the screen width and keep the zoom controls off.
        mAPrivacyWvPrivacy.getSettings().setLoadWithOverviewMode(true);
        mAPrivacyWvPrivacy.getSettings().setUseWideViewPort(true);
        mAPrivacyWvPrivacy.getSettings().setBuiltInZoomControls(false);
        mAPrivacyWvPrivacy.getSettings().setDisplayZoomControls(false);
        mAPrivacyWvPrivacy.setScrollbarFadingEnabled(true);
    }

    public void showErrorState() {
        // Hides any loader left from an earlier page start so it does not cover the error view.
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
        // Back is consumed while the WebView can go back; with no history left, the default
        // handling finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mAPrivacyWvPrivacy.canGoBack()) {
            mAPrivacyWvPrivacy.goBack();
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

    public class PrivacyWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loader stays visible from here until onPageFinished hides it.
            showLoader(R.string.please_wait);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, external ones too, is loaded in this same WebView, and returning true
            // marks the navigation as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoader();
            super.onPageFinished(view, url);
        }
    }
}
