/*
 * Runs one title search against the API and lists the results. onCreate reads the
 * SearchData.Builder from the intent and uses its query as the toolbar title. It then builds the
 * request, wires up the list, the row taps and the error view's retry, and calls searchVideos.
 * Each search replaces the shared videoList only on a successful reply, and it shows the error
 * view when there is no network or no match. The retry button on that view runs the same search
 * again.
 */
package selrolio.holavideo.videostatuspro.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.adapter.Video_Adapter;
import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.SearchData;
import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/**
 * Lists the videos whose title matches the query passed as the "search_data" extra (a
 * SearchData.Builder).
 */
public class SearchVideoActivity extends BaseActivity {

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
    @BindView(R.id.aVideoList_rlMainView)
    RelativeLayout mAVideoListRlMainView;

    /**
     * Backs both the adapter and the tap handler, so a tapped position indexes straight into it.
     */
    ArrayList<Object> videoList = new ArrayList<>();
    Video_Adapter videoAdapter;
    SearchData searchData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        mAVideoMainView.setVisibility(View.GONE);
        // Pull-to-refresh is turned off; retrying goes through the error view instead.
        mAVideoListSrlVideoView.setEnabled(false);

        // The extra must be present and hold a builder; without it, this cast or the next line
        // fails.
        SearchData.Builder builder = (SearchData.Builder) getIntent().getSerializableExtra("search_data");
        setupToolbar(mToolbar, builder.getQuery());
        searchData = builder.build();

        videoAdapter = new Video_Adapter(this, videoList);
        mAVideoListRvVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAVideoListRvVideoList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        mAVideoListRvVideoList.setAdapter(videoAdapter);
        mAVideoListRvVideoList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchVideoActivity.this, VideoDetails_Activity.class);
                intent.putExtra("pass_video_data", (VideoData.VideoItem) videoList.get(position));
                startActivity(intent);
            }
        }));
        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the search starts, so that a new error or the
                // results can show.
                mErrorView.setVisibility(View.GONE);
                searchVideos();
            }
        });
        searchVideos();
    }

    public void searchVideos() {
        // Offline, no request is made, and the error view offers a retry instead.
        if (!NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showErrorView(R.string.error_network_no_internet);
            return;
        }
        // The loader stays up until either callback runs. Retrofit delivers the callbacks on the
        // main thread, so they touch the views directly.
        mLoader.setVisibility(View.VISIBLE);
        apiService.searchVideos(searchData).enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                mLoader.setVisibility(View.GONE);
                // A missing body, for example from an error status, gets a generic message, and
                // the earlier results stay listed.
                if (response.body() == null) {
                    showSnackbar(mAVideoListRlMainView, getString(R.string.something_went_wrong));
                } else if (!response.body().isSuccess()) {
                    showSnackbar(mAVideoListRlMainView, response.body().getMessage());
                } else {
                    // Only a successful reply replaces the list. A null video list counts as
                    // empty, which shows the no-video error with a retry.
                    videoList.clear();
                    if (response.body().getVideos() != null) {
                        videoList.addAll(response.body().getVideos());
                    }
                    if (videoList.isEmpty()) {
                        showErrorView(R.string.no_video_found);
                    }
                    // Tells the adapter that the shared list changed.
                    setupRecyclerView(mAVideoListRvVideoList);
                }
            }

            @Override
            public void onFailure(Call<VideoData> call, Throwable t) {
                mLoader.setVisibility(View.GONE);
                showSnackbar(mAVideoListRlMainView, getString(R.string.error_network_client_error));
            }
        });
    }

    /**
     * Shared by the offline and the no-result cases: text only, no image, an empty subtitle and
     * the retry button on.
     */
    private void showErrorView(int title) {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);
        mErrorView.setTitle(title);
        mErrorView.setSubtitle("");
        mErrorView.setRetryVisible(true);
    }
}
