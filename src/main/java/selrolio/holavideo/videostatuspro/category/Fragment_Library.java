/*
 * Offers two labels that open the downloads and watch-history screens through the host
 * BaseActivity, plus a 250-high rectangle banner from the com.facebook.ads library.
 * loadRectangleAd creates the AdView from onCreateView and adds it to rectangleAdContainer, and
 * onDestroyView destroys it. The ad's lifetime therefore matches the fragment's view.
 */
package selrolio.holavideo.videostatuspro.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import selrolio.holavideo.videostatuspro.local.Download_Activity;
import selrolio.holavideo.videostatuspro.local.WatchHistoryActivity;

import unnamed.BaseActivity;

import videostatus.holavideo.videostatuspro.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Library extends Fragment {

    Unbinder unbinder;
    /**
     * Owned by this fragment: created per view in loadRectangleAd and destroyed and nulled in
     * onDestroyView.
     */
    AdView adView;

    @BindView(R.id.rectangleAdContainer)
    RelativeLayout rectangleAdContainer;


    public Fragment_Library() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Binding must precede loadRectangleAd, which adds the ad to rectangleAdContainer.
        unbinder = ButterKnife.bind(this, view);

        loadRectangleAd();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The ad is destroyed along with the view so it does not outlive the container it was
        // added to.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * One handler for both labels, chosen by view id; with no attached activity the click does
     * nothing.
     */
    @OnClick({R.id.fLibrary_lblDownload, R.id.fLibrary_lblWatchHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fLibrary_lblDownload:
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).openActivity(Download_Activity.class);
                break;
            case R.id.fLibrary_lblWatchHistory:
                if (getActivity() != null)
                ((BaseActivity) getActivity()).openActivity(WatchHistoryActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.main_search).setVisible(true);
    }


    /**
     * Any earlier AdView is destroyed first so the fragment holds at most one. The new one uses
     * the fb_rectangle_ad string as its placement id and is added to the container before loadAd
     * requests its content.
     */
    void loadRectangleAd() {

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        adView = new AdView(getActivity(), getString(R.string.fb_rectangle_ad), AdSize.RECTANGLE_HEIGHT_250);

// Add the ad view to the ad container
         rectangleAdContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
// Request an ad
        adView.loadAd();
    }
}
