/*
 * Shows a vertical list of popular videos fetched from the API, with pull-to-refresh, a retryable
 * error view, a loader and a floating button that scrolls back to the top. onResume calls
 * loadVideos, which builds a page request and hands it to requestVideos. The asynchronous response
 * goes to showVideos or showError, and an offline device goes to showNoInternet without sending a
 * request. showVideos and showNoInternet clear the single videoList that is passed to the adapter
 * and read by item clicks. ButterKnife binds the views in onCreateView and nulls them in
 * onDestroyView, which is why most display methods check views for null.
 */
package selrolio.holavideo.videostatuspro.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.adapter.Video_Adapter;
import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.VideoListRequest;
import unnamed.VideoApiService;
import unnamed.ApiServiceProvider;
import unnamed.VideoData;
import unnamed.NetworkUtil;
import unnamed.ScrollVisibilityListener;
import unnamed.RecyclerItemClickListener;
import unnamed.DividerItemDecoration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import videostatus.holavideo.videostatuspro.R;

public class Fragment_Popular extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.fPopular_rvPopularList)
    RecyclerView mFPopularRvPopularList;
    @BindView(R.id.fPopular_srlPopularView)
    SwipeRefreshLayout mFPopularSrlPopularView;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;
    @BindView(R.id.fPopular_rlMainView)
    RelativeLayout mFPopularRlMainView;
    @BindView(R.id.fPopular_fabHideShow)
    FloatingActionButton mAPopularFabHideShow;
    /**
     * Created empty in onCreateView and handed to the adapter. Item clicks use list positions
     * directly as indices into it and cast each entry to VideoData.VideoItem, as added by
     * showVideos.
     */
    ArrayList<Object> videoList;
    Video_Adapter adapter;
    private VideoApiService apiService;

    public Fragment_Popular() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        unbinder = ButterKnife.bind(this, view);

        apiService = ApiServiceProvider.getService();
        videoList = new ArrayList<>();

        // Reports the localized popular title to the host's analytics as the current screen; the
        // host must be a BaseActivity or the cast fails.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).firebaseAnalytics.setCurrentScreen(getActivity(), getActivity().getResources().getString(R.string.popular), null);
        }
        adapter = new Video_Adapter(getActivity(), videoList);

        // addItemDecoration  line divider Item into recylerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFPopularRvPopularList.setLayoutManager(layoutManager);
        mFPopularRvPopularList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.line_divider));
        mFPopularRvPopularList.setNestedScrollingEnabled(true);


        ((SimpleItemAnimator) mFPopularRvPopularList.getItemAnimator()).setSupportsChangeAnimations(false);

        // add video Model Object to adapter
        mFPopularRvPopularList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        BaseActivity.setupRecyclerView(mFPopularRvPopularList);
        mFPopularRvPopularList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Details open only when a network is available, with the tapped item under the
                // pass_video_data key; otherwise the host activity shows the no-internet message.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(getActivity(), VideoDetails_Activity.class);
                    intent.putExtra("pass_video_data", (VideoData.VideoItem) videoList.get(position));
                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showMessage(getString(R.string.error_network_no_internet));
                }
            }
        }));
        // Hides and shows the scroll-to-top button as the list scrolls; the null checks guard the
        // field that unbind sets to null.
        mFPopularRvPopularList.addOnScrollListener(new ScrollVisibilityListener(layoutManager) {
            @Override
            public void onShow() {
                if (mAPopularFabHideShow != null) mAPopularFabHideShow.show();
            }

            @Override
            public void onHide() {
                if (mAPopularFabHideShow != null) mAPopularFabHideShow.hide();
            }
        });
        mFPopularSrlPopularView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mFPopularSrlPopularView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mErrorView.setVisibility(View.GONE);
                // Passing true makes requestVideos skip the loader, since the swipe spinner
                // already shows progress; the stale error view is hidden first.
                loadVideos(0, true);
            }
        });
        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                // Retry stops any swipe spinner and loads page 0 with the full loader instead.
                mFPopularSrlPopularView.setRefreshing(false);
                loadVideos(0, false);
            }
        });
        return view;
    }

        /**
         * Every caller here passes page 0, so each load replaces the list rather than appending a
         * page.
         */
        private void loadVideos(int offSet, boolean pullToRefresh) {
        VideoListRequest videoListRequest = new VideoListRequest();
        videoListRequest.setPage(offSet);
        requestVideos(videoListRequest, pullToRefresh);
    }

    public void requestVideos(final VideoListRequest videoListRequest, boolean isPullToRefresh) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // showLoading also stops the swipe spinner, so at most one progress indicator shows at
            // a time.
            if (!isPullToRefresh) showLoading(R.string.please_wait);
            apiService.getVideos(videoListRequest).enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> videoDataApiCall, Response<VideoData> response) {
                    // A missing body, an unsuccessful body and a transport failure all end in
                    // showError with request type 104; only a successful body reaches showVideos.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showVideos(response.body());
                        } else {
                            showError(104, response.body().getMessage());
                        }
                    } else {
                        showError(104, TheVideoStatusApp.getInstance().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<VideoData> videoDataApiCall, Throwable t) {
                    showError(104, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }

            });
        } else {
            // No request is enqueued; the list is emptied and replaced by the no-internet error
            // view.
            showNoInternet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; responses that finish later rely on the null checks in
        // resetViews and showVideos.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onPrepareOptionsMenu to be called, which makes the search item visible
        // while this fragment is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.main_search).setVisible(true);
    }

    /**
     * Clears videoList, then adds all returned videos. When the response or its list is null or
     * empty, it instead shows the error view with the no-popular-video title, no image, an empty
     * subtitle and a retry button. For example, a success body with zero videos leaves videoList
     * empty and the error view visible.
     */
    public void showVideos(VideoData videos) {
        resetViews();
        videoList.clear();
        if (videos != null && videos.getVideos() != null && videos.getVideos().size() != 0) {
            videoList.addAll(videos.getVideos());
        } else if (mErrorView != null) {
           mErrorView.setVisibility(View.VISIBLE);
           mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_popular_video_found));
           mErrorView.setSubtitle("");
           mErrorView.setRetryVisible(true);
        }
        BaseActivity.setupRecyclerView(mFPopularRvPopularList);
    }

            public void showLoading(int message) {
        if (mLoader != null) mLoader.setVisibility(View.VISIBLE);
        if (mFPopularSrlPopularView != null) mFPopularSrlPopularView.setRefreshing(false);
    }

    /**
     * Hides the loader and error view and stops the swipe spinner; each view is null-checked
     * because responses can arrive after onDestroyView.
     */
    public void resetViews() {
        if (mLoader != null) mLoader.setVisibility(View.GONE);
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
        if (mFPopularSrlPopularView != null) mFPopularSrlPopularView.setRefreshing(false);
    }

    /**
     * Empties videoList and notifies the adapter so no old videos remain beneath the no-internet
     * error view.
     */
    public void showNoInternet() {
        resetViews();
        videoList.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.setRetryVisible(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After resetting the views, the host shows the generic something-went-wrong message, unless
     * the fragment is detached. Neither argument is displayed, and the list keeps its previous
     * contents.
     */
    public void showError(int requestType, String error) {
        resetViews();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(getString(R.string.something_went_wrong));
        }
    }

    @OnClick(R.id.fPopular_fabHideShow)
    public void onViewClicked() {
        scrollToTop();
    }
    public void scrollToTop() {
        if (mFPopularRvPopularList != null) {
            mFPopularRvPopularList.smoothScrollToPosition(0);
        }

    }
    @Override
    public void onResume() {
        // Reloads page 0 with the loader on every resume, including the first one after
        // onCreateView.
        loadVideos(0, false);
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
