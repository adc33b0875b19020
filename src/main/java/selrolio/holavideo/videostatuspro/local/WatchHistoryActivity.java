/*
 * Lists the user's watch history in the shared video-list layout, reading it from
 * VideoDbHelper.getHistory(), and loads an interstitial ad when the screen opens. onCreate binds
 * the views, starts the ad load, sets up the toolbar and refresh control, then calls loadHistory.
 * loadHistory fills items and installs a WatchHistoryAdapter over it. removeFromHistory deletes
 * one row and reloads the whole list. The ad is shown from its load callback and destroyed in
 * onDestroy.
 */
package selrolio.holavideo.videostatuspro.local;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.VideoData;
import unnamed.VideoDbHelper;

import videostatus.holavideo.videostatuspro.R;

public class WatchHistoryActivity extends BaseActivity  {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.aVideoList_rvVideoList)
    RecyclerView mAVideoListRvVideoList;
    @BindView(R.id.aVideoList_srlVideoView)
    SwipeRefreshLayout mAVideoListSrlVideoView;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;
    @BindView(R.id.aVideoList_flView)
    FrameLayout mAVideoMainView;

    VideoDbHelper dbHelper;
    VideoData.VideoItem selectedVideo;
    /**
     * Rebuilt in place by every loadHistory call; each new adapter receives this same list object.
     */
    ArrayList<Object> items;
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Set by loadInterstitialAd during onCreate. onDestroy calls destroy on it and relies on
     * onCreate having reached that call.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);

        // The ad load runs asynchronously while the list is built below. The ad appears later,
        // from onAdLoaded.
        loadInterstitialAd();

        mAVideoMainView.setVisibility(View.GONE);
        setupToolbar(mToolbar, getString(R.string.watch_history));
        mAVideoListSrlVideoView.setRefreshing(false);
        mAVideoListSrlVideoView.setEnabled(false);
        dbHelper = new VideoDbHelper(this);
        items = new ArrayList<>();
        loadHistory();
    }

  /**
   * Creates the ad with the placement id from string resources. Its listener acts only in
   * onAdLoaded; errors, dismissals, clicks and impressions are ignored, so a failed load simply
   * shows nothing.
   */
  public void loadInterstitialAd(){
      interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ads));
      interstitialAd.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
          }

          @Override
          public void onError(Ad ad, AdError adError) {
          }

          @Override
          public void onAdLoaded(Ad ad) {
              // Shows the ad as soon as it loads, unless the screen is closing by then.
              if (!isFinishing()) {
                  interstitialAd.show();
              }
          }

          @Override
          public void onAdClicked(Ad ad) {

          }

          @Override
          public void onLoggingImpression(Ad ad) {

          }
      });
      // loadAd returns at once and results arrive through the listener. That is why the listener
      // must be attached before this call.
      interstitialAd.loadAd();
    }

    /**
     * Rebuilds items from the history cursor, shows the empty-state view when there are no rows,
     * and installs a fresh adapter. Runs from onCreate and after every removal, so each step must
     * tolerate repeated calls.
     */
    private void loadHistory() {
        items.clear();
        Cursor cursor = dbHelper.getHistory();
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                selectedVideo = new VideoData.VideoItem();
                // Id, language id and video-of-day flag are stored as text and parsed. A null or
                // non-numeric value throws NumberFormatException and ends the load.
                selectedVideo.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_id"))));
                selectedVideo.setThumbnail(cursor.getString(cursor.getColumnIndex("v_thumbnail")));
                selectedVideo.setPath(cursor.getString(cursor.getColumnIndex("v_path")));
                selectedVideo.setSize(cursor.getString(cursor.getColumnIndex("v_size")));
                selectedVideo.setViews(cursor.getString(cursor.getColumnIndex("v_view")));
                selectedVideo.setCategory(cursor.getString(cursor.getColumnIndex("v_category")));
                selectedVideo.setTitle(cursor.getString(cursor.getColumnIndex("v_title")));
                selectedVideo.setLanguage(cursor.getString(cursor.getColumnIndex("v_language")));
                selectedVideo.setLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_language_id"))));
                selectedVideo.setVideoOfDay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_video_of_day"))));
                items.add(selectedVideo);
                cursor.moveToNext();
            }
        } else {
            // An empty cursor shows only a title in the error view, with no image, subtitle or
            // retry button. The adapter below is still set, so the list is empty.
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_watch_history_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryVisible(false);
        }
        cursor.close();
        // A new adapter is created on every call. Swapping it in makes the RecyclerView rebind
        // every row from items.
        adapter = new WatchHistoryAdapter(this, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAVideoListRvVideoList.setLayoutManager(linearLayoutManager);
        // The guard keeps reloads from stacking one more divider decoration each time.
        if (mAVideoListRvVideoList.getItemDecorationCount() == 0) {
            mAVideoListRvVideoList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        }
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAVideoListRvVideoList.setAdapter(adapter);
        setupRecyclerView(mAVideoListRvVideoList);
    }

    /**
     * Deletes by id string, path and title, then rereads the whole history instead of removing one
     * adapter item.
     */
    public void removeFromHistory(VideoData.VideoItem video) {
        dbHelper.deleteHistory(String.valueOf(video.getId()), video.getPath(), video.getTitle());
        loadHistory();
    }

    /**
     * onResume and onPause add nothing beyond the BaseActivity behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // destroy runs before the superclass teardown and needs interstitialAd to be non-null,
        // which holds once onCreate has called loadInterstitialAd.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
