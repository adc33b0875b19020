/*
 * Shows a vertical list of videos from getVideos, with pull-to-refresh, a retry button on errors,
 * and a floating button that scrolls to the top and hides or shows as the list scrolls. Every load
 * goes through requestVideos and then fetchVideos, which enqueues the shared request object; the
 * callback calls showVideos, showError or, when offline, showNoInternet. onResume, refresh and
 * retry all ask for page 0 and pass the stored select_sort preference (default 1) as the category
 * id, so the list reloads on every resume. showVideos replaces the contents of videos, the same
 * list the adapter holds.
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

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiServiceProvider;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.NetworkUtil;
import unnamed.PrefsUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.ScrollVisibilityListener;
import unnamed.VideoApiService;
import unnamed.VideoData;
import unnamed.VideoRequest;

import videostatus.holavideo.videostatuspro.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Home extends Fragment {

    @BindView(R.id.aVideoList_rvVideoList)
    RecyclerView mFHomeRvHomeList;
    @BindView(R.id.aVideoList_srlVideoView)
    SwipeRefreshLayout mFHomeSrlHomeView;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;
    @BindView(R.id.fHome_rlMainView)
    RelativeLayout mFHomeRlMainView;
    @BindView(R.id.aVideoList_fabHideShow)
    FloatingActionButton mAVideoListFabHideShow;

    /**
     * Shared with videoAdapter; item clicks cast the entry at the tapped position to
     * VideoData.VideoItem, so only such items belong here.
     */
    ArrayList<Object> videos;
    Video_Adapter videoAdapter;

    private Unbinder unbinder;

    public VideoApiService service;
    /**
     * Reset to 0 on refresh; requestVideos takes its page as its own argument.
     */
    int page;

    public Fragment_Home() {
        // Required empty public constructor
    }


    /**
     * One request object reused for every call; requestVideos overwrites each of the five filters
     * it sets, so none carries over from an earlier call.
     */
    VideoRequest request = new VideoRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        service = ApiServiceProvider.getService();
        videos = new ArrayList<>();
        // The adapter holds this same list instance, so later clear and addAll calls show up in
        // it.
        videoAdapter = new Video_Adapter(getActivity(), videos);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mFHomeRvHomeList.setLayoutManager(mLinearLayoutManager);
        mFHomeRvHomeList.addItemDecoration(new DividerItemDecoration(getActivity(),  R.drawable.line_divider));
        mFHomeRvHomeList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mFHomeRvHomeList.getItemAnimator()).setSupportsChangeAnimations(
                false);
        mFHomeRvHomeList.setAdapter(videoAdapter);
        // Tapping a row opens VideoDetails_Activity with the tapped video as the pass_video_data
        // extra, but only when the network is available.
        mFHomeRvHomeList.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                            Intent intent = new Intent(getActivity(), VideoDetails_Activity.class);
                            intent.putExtra("pass_video_data", (VideoData.VideoItem)videos.get(position));
                            startActivity(intent);
                        } else {
                            if (getActivity() != null)
                                ((BaseActivity) getActivity()).showError(getString(R.string.error_network_no_internet));
                        }
                    }
                })
        );
        // The floating button's visibility follows the onShow and onHide callbacks; the null
        // checks cover scroll events after unbind.
        mFHomeRvHomeList.addOnScrollListener(new ScrollVisibilityListener(mLinearLayoutManager) {
            @Override
            public void onShow() {
                if (mAVideoListFabHideShow != null)
                    mAVideoListFabHideShow.show();
            }

            @Override
            public void onHide() {
                if (mAVideoListFabHideShow != null)
                    mAVideoListFabHideShow.hide();
            }
        });

        mFHomeSrlHomeView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // Refresh passes silent=true so the swipe spinner, not the full loader, shows progress;
        // hideLoader stops the spinner once a response arrives.
        mFHomeSrlHomeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //you can refresh your list here
                mErrorView.setVisibility(View.GONE);
                page=0;
                // Example: with select_sort stored as 3, this sends category 3, page 0 and -1 for
                // language, type and quality.
                requestVideos(PrefsUtil.getPrefInt(getActivity(),"video_details","select_sort",1),0,true);
            }
        });

        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                mFHomeSrlHomeView.setRefreshing(false);
                // Not silent, so showLoader shows the full loader while the swipe spinner stays
                // off.
                requestVideos(PrefsUtil.getPrefInt(getActivity(),"video_details","select_sort",1),0,false);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.main_search).setVisible(true);
    }

    /**
     * Every filter other than category and page is sent as -1, the value the category screen also
     * uses for "all".
     */
    private void requestVideos(int categoryId, int page, boolean silent) {
        request.setLanguageId(-1);
        request.setVideoType(-1);
        request.setCategoryId(categoryId);
        request.setQuality(-1);
        request.setPage(page);
        fetchVideos(request, silent);
    }


    /**
     * Empties the visible list at once so old videos are gone while the loader shows, and creates
     * the list if it does not exist yet.
     */
    public void reloadVideos(int categoryId) {

        if (videos != null) {
            videos.clear();
            if (videoAdapter != null)
            videoAdapter.notifyDataSetChanged();
        } else
            videos = new ArrayList<>();

        requestVideos(categoryId, 0, false);
    }


    /**
     * silent=true skips showLoader, used when the swipe spinner already indicates progress.
     */
    public void fetchVideos(VideoRequest request, boolean silent) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (!silent)
                showLoader(R.string.please_wait);

            service.getVideos(request).enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                    // A null body (as Retrofit gives for non-2xx replies) and an unsuccessful body
                    // both go to showError.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showVideos(response.body());
                        } else {
                            showError(102, response.body().getMessage());
                        }
                    } else {
                        showError(102, TheVideoStatusApp.getInstance().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<VideoData> call, Throwable t) {
                    showError(102, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });

        } else {
            showNoInternet();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stops the swipe spinner so only one progress indicator is visible.
     */
    public void showLoader(int msg) {
        if (mLoader != null)
        mLoader.setVisibility(View.VISIBLE);
        if (mFHomeSrlHomeView != null) {
            mFHomeSrlHomeView.setRefreshing(false);
        }
    }

    /**
     * Also hides the error view; each null check allows calls after onDestroyView has cleared the
     * bindings.
     */
    public void hideLoader() {
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
        if (mErrorView != null)
            mErrorView.setVisibility(View.GONE);
        if (mFHomeSrlHomeView != null) {
            mFHomeSrlHomeView.setRefreshing(false);
        }
    }

    /**
     * Clears videos so the list empties behind the no-internet error view, which offers a retry
     * button.
     */
    public void showNoInternet() {
        hideLoader();
        videos.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.setRetryVisible(true);

        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides all progress indicators and has the host activity display the something_went_wrong
     * string for every error routed here.
     */
    public void showError(int code, String message) {
        hideLoader();
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showError(getString(R.string.something_went_wrong));
    }

    /**
     * Replaces the list contents; null or empty data leaves the list empty without any error
     * message.
     */
    public void showVideos(VideoData videoData) {
        hideLoader();
        videos.clear();
        if (videoData != null) {

            if (videoData.getVideos() != null && videoData.getVideos().size() != 0)
                videos.addAll(videoData.getVideos());
        }
        BaseActivity.setupRecyclerView(mFHomeRvHomeList);
    }

    @OnClick(R.id.aVideoList_fabHideShow)
    public void onViewClicked() {
        scrollToTop();
    }
    public void scrollToTop() {
        if (mFHomeRvHomeList != null)
            mFHomeRvHomeList.smoothScrollToPosition(0);
    }

    /**
     * Runs on every resume, so coming back from another screen reloads page 0 and picks up a
     * changed select_sort preference.
     */
    @Override
    public void onResume() {
        requestVideos(PrefsUtil.getPrefInt(getActivity(),"video_details","select_sort",1),0,false);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
