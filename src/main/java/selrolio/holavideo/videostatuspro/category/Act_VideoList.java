/*
 * Shows a vertical list of videos for one category or language, fetched from the server in a
 * chosen sort order, and opens a video's details or a search screen on tap. Every load goes
 * through loadVideoPage, which builds a VideoRequest, and then requestVideos, which checks the
 * network, calls the API asynchronously and hands the result to displayVideos or to an error path.
 * The sort bar, swipe-to-refresh and the error view's retry each start a new load of page 0, with
 * the shared fields sortOrder, categoryId and languageId deciding what is asked for. updateSortUi
 * runs from onResume, so both the first load and each reload after returning to this screen start
 * there.
 */
package selrolio.holavideo.videostatuspro.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.adapter.Video_Adapter;
import selrolio.holavideo.videostatuspro.search.SearchVideoActivity;
import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.VideoRequest;
import unnamed.VideoData;
import unnamed.NetworkUtil;
import unnamed.ScrollVisibilityListener;
import unnamed.RecyclerItemClickListener;
import unnamed.DividerItemDecoration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.SearchData;

import videostatus.holavideo.videostatuspro.R;

public class Act_VideoList extends BaseActivity {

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
    @BindView(R.id.imgArrowDownload)
    ImageView imgArrowDownload;
    @BindView(R.id.imgArrowNewAndOld)
    ImageView imgArrowNewAndOld;
    @BindView(R.id.txtSortDownload)
    TextView txtSortDownload;
    @BindView(R.id.txtSortNewAndOld)
    TextView txtSortNewAndOld;
    @BindView(R.id.layoutSortByDownload)
    LinearLayout layoutSortByDownload;
    @BindView(R.id.layoutSortByNewAndOld)
    LinearLayout layoutSortByNewAndOld;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.aVideoList_rlMainView)
    RelativeLayout mAVideoListRlMainView;
    @BindView(R.id.aVideoList_fabHideShow)
    FloatingActionButton mAVideoListFabHideShow;
    /**
     * Typed as Object for the adapter, but the row click casts every tapped entry to
     * VideoData.VideoItem, so only that type may sit at a position the user can tap.
     */
    ArrayList<Object> videoList = new ArrayList<>();
    Video_Adapter videoAdapter;
    VideoRequest videoRequest;
    /**
     * Read once from the launching intent; a missing extra leaves 0, which is then sent in every
     * request.
     */
    int categoryId, languageId;
    /**
     * Each load path in this class resets this to 0 or passes 0 directly, so every request asks
     * for the first page.
     */
    int page;
    private int sortOrder;
    /**
     * Remember the last direction chosen on each sort button, so each button toggles its own pair
     * independently of the other button; lastDownloadSort starts at 0, which matches neither
     * popularity value.
     */
    private int lastDownloadSort, lastNewAndOldSort;

    /**
     * These four values are sent to the server as the request's sort order; 1 and 2 belong to the
     * date button, 3 and 4 to the download button.
     */
    private int sortOldToNew = 2;
    private int sortNewToOld = 1;
    private int sortLeastPopular = 4;
    private int sortMostPopular = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);

        categoryId = getIntent().getIntExtra("category_id", 0);
        languageId = getIntent().getIntExtra("language_id", 0);
        // The toolbar title falls back to the language name when no category name was passed, so
        // one screen serves both kinds of listing.
        if (!isEmpty(getIntent().getStringExtra("category_name"))) {
            setupToolbar(mToolbar, getIntent().getStringExtra("category_name"));
        } else {
            setupToolbar(mToolbar, getIntent().getStringExtra("language_name"));
        }

        firebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.video_list), null);

        videoAdapter = new Video_Adapter(this, videoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mAVideoListRvVideoList.setLayoutManager(linearLayoutManager);
        mAVideoListRvVideoList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAVideoListRvVideoList.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
        // Taps are resolved by position in videoList, so the list and the adapter must stay in
        // step or the wrong video (or an out-of-range index) is used.
        mAVideoListRvVideoList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Details are opened only when a network is available; otherwise a message is
                // shown and the user stays on the list.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

                    Intent intent = new Intent(Act_VideoList.this, VideoDetails_Activity.class);
                    intent.putExtra("pass_video_data", (VideoData.VideoItem) videoList.get(position));
                    startActivity(intent);
                } else {
                    showMessage(getString(R.string.error_network_no_internet));
                }

            }
        }));


        // The screen starts sorted new-to-old, and the date button's memory is set to match, so
        // its first tap switches to old-to-new.
        sortOrder = sortNewToOld;
        lastNewAndOldSort = sortNewToOld;
        mAVideoListRvVideoList.addOnScrollListener(new ScrollVisibilityListener(linearLayoutManager) {
            @Override
            public void onShow() {
                // The field is checked because scroll events can still arrive after the binding's
                // unbind has set it to null.
                if (mAVideoListFabHideShow != null) {
                    mAVideoListFabHideShow.show();
                }
            }

            @Override
            public void onHide() {
                if (mAVideoListFabHideShow != null) {
                    mAVideoListFabHideShow.hide();
                }
            }
        });
        mAVideoListSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mAVideoListSrlVideoView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mErrorView.setVisibility(View.GONE);
                page = 0;
                // Passing true skips the full-screen loader, since the swipe spinner is already
                // showing.
                loadVideoPage(categoryId, languageId, sortOrder, -1, page, true);
            }
        });
        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                // Retry stops any swipe spinner and passes false, so the full-screen loader shows
                // instead.
                mAVideoListSrlVideoView.setRefreshing(false);
                page = 0;
                loadVideoPage(categoryId, languageId, sortOrder, -1, page, false);
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    SearchData.Builder builder = new SearchData.Builder();
                    // A category id of -1 is put in the search data rather than this screen's
                    // category, and the query is handed to the search screen.
                    builder.setCategoryId(-1);
                    builder.setQuery(s);
                    Intent intent = new Intent(Act_VideoList.this, SearchVideoActivity.class);
                    intent.putExtra("search_data", builder);
                    startActivity(intent);
                } else {
                    showMessage(getString(R.string.error_network_no_internet));
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });


    }

    /**
     * A fresh request is built on each call and kept in videoRequest; the video type is always -1,
     * and selectedStatus is not copied into it.
     */
    private void loadVideoPage(int categoryId, int languageId, int sortOrder, int selectedStatus, int page, boolean isOnRefresh) {
        videoRequest = new VideoRequest();
        videoRequest.setCategoryId(categoryId);
        videoRequest.setLanguageId(languageId);
        videoRequest.setVideoType(-1);
        videoRequest.setSortOrder(sortOrder);
        videoRequest.setPage(page);
        requestVideos(videoRequest, isOnRefresh);
    }

    /**
     * When isOnRefresh is true, the pull-to-refresh spinner stands in for the loader; both are
     * cleared by hideLoading on every reply path.
     */
    public void requestVideos(VideoRequest videoRequest, final boolean isOnRefresh) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (!isOnRefresh) {
                showLoader(R.string.please_wait);
            }
            Call<VideoData> responseCall = apiService.getVideos(videoRequest);
            responseCall.enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> apiCall, Response<VideoData> response) {
                    // Retrofit leaves the body null for non-2xx replies or an empty body; that
                    // case gets a generic message instead.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            displayVideos(response.body());
                        } else {
                            // A reply that parsed but reports failure shows the server's own
                            // message in a snackbar; the current list is left as it was.
                            showErrorMessage(102, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(102, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<VideoData> apiCall, Throwable t) {
                    // Network or parsing failures end here and show a client-error snackbar, again
                    // without touching the list.
                    showErrorMessage(102, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            // With no network, nothing is sent; the list is emptied and the error view shows the
            // offline state with a retry button.
            showNoInternet();
        }
    }

    /**
     * Highlights the active sort button, points its arrow, announces the order in a message, then
     * empties the list and reloads page 0 with the full-screen loader.
     */
    private void updateSortUi() {
        int selectedTextColor = Color.parseColor("#152227");
        int normalTextColor = ContextCompat.getColor(this, R.color.sort_text_normal);


        // Both labels are reset first, so only the branch for the current sortOrder leaves one
        // highlighted.
        txtSortDownload.setTextColor(normalTextColor);
        txtSortNewAndOld.setTextColor(normalTextColor);


        if (sortOrder == sortMostPopular) {
            txtSortDownload.setTextColor(selectedTextColor);
            imgArrowDownload.setColorFilter(selectedTextColor);
            // The arrow is flipped with a vertical scale of -1 for the reverse direction and
            // restored with 1, so the same image serves both.
            imgArrowDownload.setScaleY(1);


            txtSortNewAndOld.setTextColor(normalTextColor);
            imgArrowNewAndOld.setColorFilter(normalTextColor);


            showMessage(getString(R.string.most_popular));

        } else if (sortOrder == sortLeastPopular) {
            txtSortDownload.setTextColor(selectedTextColor);
            imgArrowDownload.setColorFilter(selectedTextColor);
            imgArrowDownload.setScaleY(-1);

            txtSortNewAndOld.setTextColor(normalTextColor);
            imgArrowNewAndOld.setColorFilter(normalTextColor);

            showMessage(getString(R.string.least_popular));


        } else if (sortOrder == sortNewToOld) {
            // One label serves both date orders, so its text is swapped here as well as its color.
            txtSortNewAndOld.setText(R.string.new_to_old);
            txtSortNewAndOld.setTextColor(selectedTextColor);
            imgArrowNewAndOld.setColorFilter(selectedTextColor);

            imgArrowNewAndOld.setScaleY(1);

            txtSortDownload.setTextColor(normalTextColor);
            imgArrowDownload.setColorFilter(normalTextColor);


            showMessage(getString(R.string.new_to_old));


        } else if (sortOrder == sortOldToNew) {
            txtSortNewAndOld.setText(getString(R.string.old_to_new));
            txtSortNewAndOld.setTextColor(selectedTextColor);
            imgArrowNewAndOld.setColorFilter(selectedTextColor);
            imgArrowNewAndOld.setScaleY(-1);

            txtSortDownload.setTextColor(normalTextColor);
            imgArrowDownload.setColorFilter(normalTextColor);


            showMessage(getString(R.string.old_to_new));


        }


        // The old rows are cleared before the request goes out, so the previous order is not shown
        // while the new one loads.
        videoList.clear();
        videoAdapter.notifyDataSetChanged();

        loadVideoPage(categoryId, languageId, sortOrder, -1, 0, false);
    }

    /**
     * Both sort buttons set sortOrder and hand off to updateSortUi, which does the reload; the
     * floating button only scrolls.
     */
    @OnClick({R.id.layoutSortByDownload, R.id.layoutSortByNewAndOld, R.id.aVideoList_fabHideShow})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSortByNewAndOld:

                // Example: on a fresh screen lastNewAndOldSort is 1, so the first tap gives
                // sortOrder 2 (old-to-new), and the next tap gives 1 again.
                if (lastNewAndOldSort == sortNewToOld) {
                    sortOrder = sortOldToNew;
                } else {
                    sortOrder = sortNewToOld;
                }
                lastNewAndOldSort = sortOrder;

                updateSortUi();

                break;
            case R.id.layoutSortByDownload:
                // Example: lastDownloadSort starts at 0, so the first tap gives 3 (most popular),
                // the next 4, then 3. Tapping the date button in between does not reset this
                // memory.
                if (lastDownloadSort == sortMostPopular) {
                    sortOrder = sortLeastPopular;
                } else {
                    sortOrder = sortMostPopular;
                }
                lastDownloadSort = sortOrder;

                updateSortUi();

                break;
            case R.id.aVideoList_fabHideShow:
                scrollToTop();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.search);
        // The search view needs the menu item so it can open from the toolbar's search icon.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the search bar is open, Back closes it and the activity stays open.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    public void scrollToTop() {
        if (mAVideoListRvVideoList != null) {
            mAVideoListRvVideoList.smoothScrollToPosition(0);
        }
    }

    /**
     * Every reply replaces the whole list rather than appending. An empty or missing result shows
     * the error view with a retry button and no image, over an empty list.
     */
    public void displayVideos(VideoData videoData) {
        hideLoading();
        videoList.clear();
        if (videoData != null && videoData.getVideos() != null && videoData.getVideos().size() != 0) {
            videoList.addAll(videoData.getVideos());
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_video_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryVisible(true);
        }
        setupRecyclerView(mAVideoListRvVideoList);
    }

    /**
     * The swipe spinner is stopped here, so only one progress indicator shows at a time.
     */
    public void showLoader(int message) {
        mLoader.setVisibility(View.VISIBLE);
        if (mAVideoListSrlVideoView != null)
            mAVideoListSrlVideoView.setRefreshing(false);
    }

    /**
     * Also hides the error view, so a snackbar error after a successful load leaves the last list
     * visible. The null checks cover callbacks that land after unbind.
     */
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mAVideoListSrlVideoView != null) {
            mAVideoListSrlVideoView.setRefreshing(false);
        }
    }

    /**
     * hideLoading runs first, and the error view is then made visible again with offline content;
     * the adapter is told about the emptied list if it already exists.
     */
    public void showNoInternet() {
        hideLoading();
        videoList.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.setRetryVisible(true);
        if (videoAdapter != null)
            videoAdapter.notifyDataSetChanged();
    }

    /**
     * The code argument is not read; only the message reaches the user.
     */
    public void showErrorMessage(int code, String message) {
        hideLoading();
        showSnackbar(mAVideoListRlMainView, message);
    }

    @Override
    public void onResume() {
        // A new load runs on every resume, in the current sortOrder, together with the sort
        // message.
        updateSortUi();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
