/*
 * Shows one video: it plays the stream in an embedded player, loads related videos from the API,
 * and lets the user download, open, share or report the video. The video arrives as a serializable
 * intent extra. onCreate wires the player, native ad, rating prompt, guide and progress receiver,
 * and onResume rescans the app's folder on external storage to decide whether the current video is
 * already saved. Downloads run in DownloadService, and progressReceiver handles its local
 * broadcasts to update the progress row, record the download and finish a share that was waiting
 * for the file. The fields downloadedFile, downloadComplete, downloadedFileNames and sharePackage
 * carry state between these paths, so the order in which they are updated matters.
 */
package selrolio.holavideo.videostatuspro.videodetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import selrolio.holavideo.videostatuspro.Privacy_Policy_Activity;
import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.videodetails.service.DownloadService;

import unnamed.ActionMenu;
import unnamed.ActionSheet;
import unnamed.ActionSheetListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.RegisterResponse;
import unnamed.ReportRequest;
import unnamed.VideoData;
import unnamed.VideoDbHelper;
import unnamed.VideoDetailsRequest;
import unnamed.VideoEvent;

import videostatus.holavideo.videostatuspro.R;

/**
 * Relies on members inherited from BaseActivity, such as apiService, firebaseAnalytics,
 * showMessage, showSnackbar, isEmpty, loadImage, openActivity and setupRecyclerView.
 */
public class VideoDetails_Activity extends BaseActivity {


    @BindView(R.id.loader)
    Loader mLoader;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, and released
     * through JZVideoPlayer.releaseAllVideos in onPause.
     */
    JZVideoPlayerStandard videoPlayer;
    /**
     * One intent is reused for every start of DownloadService. Its extras are overwritten on each
     * call, and the same intent is passed to stopService when the user cancels.
     */
    Intent serviceIntent;
    /**
     * Package name of the app the user last chose to share to while no file existed yet. The
     * completion branch of progressReceiver reads it to finish that share. It stays null when only
     * the download button has been used.
     */
    String sharePackage;
    @BindView(R.id.aDetails_txtVideoTitleDetails)
    TextView mADetailsTxtVideoTitleDetails;
    @BindView(R.id.aDetails_txtCategoryAndViewCountDetails)
    TextView mADetailsTxtCategoryAndViewCountDetails;
    @BindView(R.id.aDetails_ivDownloadVideoDetails)
    ImageView mADetailsIvDownloadVideoDetails;
    @BindView(R.id.aDetails_txtDownloadingTextDetails)
    TextView mADetailsTxtDownloadingTextDetails;
    @BindView(R.id.aDetails_llProgress)
    LinearLayout mADetailsLlProgress;
    @BindView(R.id.aDetails_llDownloadView)
    LinearLayout mADetailsLlDownloadView;
    @BindView(R.id.aDetails_rvRelatedList)
    RecyclerView mADetailsRvRelatedList;
    @BindView(R.id.aDetails_ivShareWhatsapp)
    ImageView mADetailsIvShareWhatsapp;
    @BindView(R.id.aDetails_ScrollContainer)
    ScrollView mADetailsScrollContainer;
    @BindView(R.id.native_ad_container_relateds)
    LinearLayout nativeAdContainer;
    @BindView(R.id.progressBarDownloadNumber)
    NumberProgressBar mProgressBarDownloadNumber;
    @BindView(R.id.progressBarRelated)
    ProgressBar mProgressBarRelated;
    /**
     * Built around the same relatedVideos instance that showRelatedVideos clears and refills, so
     * the adapter always sees the latest list.
     */
    RelatedVideoAdapter relatedAdapter;
    ArrayList<VideoData.VideoItem> relatedVideos;
    @BindView(R.id.aDetails_llMenuView)
    LinearLayout mADetailsLlMenuView;
    @BindView(R.id.aDetails_llScrollContainer)
    LinearLayout mADetailsLlScrollContainer;
    @BindView(R.id.aDetails_llMainView)
    RelativeLayout mADetailsLlMainView;
    @BindView(R.id.layoutShare)
    LinearLayout mLayoutShare;
    @BindView(R.id.btnErrorRetry)
    Button mBtnErrorRetry;
    Typeface fontQuicksand;
    /**
     * Local store of downloaded and watched videos; entries are only added after a contains check
     * on id, category and title, so repeats are not stored twice.
     */
    VideoDbHelper videoDatabase;
    /**
     * The accelerometer listener is registered in onResume and unregistered in onPause, so auto
     * fullscreen only reacts while the screen is visible.
     */
    SensorManager sensorManager;
    /**
     * Folder named after the app on external storage; every download is expected there as
     * "<title>_<id>.mp4".
     */
    File downloadDir;
    JZVideoPlayer.JZAutoFullscreenListener sensorListener;
    /**
     * Video being shown, read from the "pass_video_data" extra; every handler below dereferences
     * it, so it must be set before any of them runs.
     */
    VideoData.VideoItem video;
    /**
     * True once a file for this video is known to exist. It decides whether the download and share
     * buttons open or share the file, or start a new download.
     */
    boolean downloadComplete;
    /**
     * Expected file for the current video. startDownload sets it before the file exists, onResume
     * sets it when the folder contains the file, and a cancel replaces it.
     */
    private File downloadedFile;
    /**
     * Advanced by each share button in the cycle 0, 1, 2, 3, 4, 0: values up to 3 are incremented
     * and 4 wraps to 0.
     */
    int shareIndex = 0;
    /**
     * Names of files in downloadDir. onResume rebuilds it, and progressReceiver appends a name
     * when a download completes, so the share buttons can match without waiting for the next
     * rescan.
     */
    private List<String> downloadedFileNames;
    private NativeAd nativeAd;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Number of times this screen has been created since the last rating prompt; it is persisted
     * under "counter".
     */
    private int launchCount;

    /**
     * Receives local "message_progress" broadcasts from DownloadService; it is registered in
     * onCreate through registerProgressReceiver.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an id (read as 0) or a title are ignored, so the comparisons
            // below always have values to check.
            if(intent.getIntExtra("v_id", 0) != 0 && intent.getStringExtra("v_title") != null) {
                // Only broadcasts for this exact video are handled; progress for another video
                // downloading in the same service leaves this screen unchanged.
                if (video.getTitle().equals(intent.getStringExtra("v_title")) && video.getId() == intent.getIntExtra("v_id", 0)) {
                    if (intent.getAction().equals("message_progress")) {

                        // The status extra selects one of three cases: "Complete" finishes the
                        // download, "Canceled" resets the row, and any other value is treated as a
                        // progress update.
                        if (intent.getStringExtra("status").equals("Complete")) {
                            mADetailsLlProgress.setVisibility(View.GONE);
                            mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_complete);
                            downloadComplete = true;
                            // Rebuilt here so the scan below points at the same folder
                            // DownloadService writes to, whatever state downloadDir was left in.
                            downloadDir = new File(
                                    Environment.getExternalStorageDirectory().getAbsolutePath(),
                                    "/" + getResources().getString(R.string.app_name));
                            // From KitKat on, the single new file is scanned and a scan broadcast
                            // is sent for the folder; older versions get a media-mounted broadcast
                            // for the folder instead. Either way, the video can then appear in
                            // gallery apps.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                File file = new File(downloadDir, intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                                new MediaFileScanner(getApplicationContext(), file);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name))));

                            } else {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name))));

                            }

                            // Records the finished name so the WhatsApp button's loop finds a
                            // match for downloadedFile before onResume rescans the folder.
                            if (downloadedFileNames != null) {
                                downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            } else {
                                downloadedFileNames = new ArrayList<>();
                                downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            }
                            // The download is stored in the local database only when category and
                            // title are present, and only once per id, category and title.
                            if (video != null)
                                if (!isEmpty(video.getCategory())) {
                                    if (!isEmpty(video.getTitle())) {
                                        if (!videoDatabase.containsDownload(String.valueOf(video.getId()), video.getCategory(), video.getTitle())) {
                                            videoDatabase.addDownload(video);
                                        }
                                    }
                                }
                            // If the download was started from shareToApp, this calls shareToApp
                            // again. The file now exists, so that call sends the share instead of
                            // starting another download.
                            if (!isEmpty(sharePackage)) {
                                shareToApp(sharePackage);
                            }
                        } else if (intent.getStringExtra("status").equals("Canceled")) {
                            // Replaces the expected file so later checks no longer find a finished
                            // file for this video. The progress bar is reset to 0 for the next
                            // attempt.
                            downloadedFile = new File("", "");
                            mADetailsLlProgress.setVisibility(View.GONE);
                            mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            mProgressBarDownloadNumber.setProgress(0);
                        } else {
                            // Every other status is progress: the row stays visible, the bar takes
                            // the "download" percentage, and the label shows the "filesize" extra.
                            mADetailsLlProgress.setVisibility(View.VISIBLE);
                            mADetailsLlDownloadView.setVisibility(View.GONE);
                            mProgressBarDownloadNumber.setProgress(intent.getIntExtra("download", 0));
                            mADetailsTxtDownloadingTextDetails.setText(String.format("%s %s", getString(R.string.downloading), intent.getStringExtra("filesize")));
                        }

                    }
                }
            }

        }
    };

    /**
     * Setup order matters: preferences must exist before showGuide reads them, and video must be
     * read before the title, player, receiver checks and the details request use it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so older versions keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.background_dark));
        }
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // The native ad loads asynchronously. Only a successful load changes the screen, by adding
        // a rendered 300-high view to the container; errors and the other callbacks are ignored.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_related));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.LTGRAY)
                        .setTitleTextColor(Color.WHITE)
                        .setButtonColor(Color.CYAN);

                View adView = NativeAdView.render(VideoDetails_Activity.this, nativeAd, NativeAdView.Type.HEIGHT_300, viewAttributes);
                // The container is looked up again with findViewById before the rendered ad view
                // is added to it.
                nativeAdContainer = findViewById(R.id.native_ad_container_relateds);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
        // The service intent, database helper and font are created before any click or callback
        // can use them.
        serviceIntent = new Intent(this, DownloadService.class);
        videoDatabase = new VideoDbHelper(this);
        fontQuicksand = Typeface.createFromAsset(getAssets(), "quicksand.otf");
        // Reports this screen to analytics under the video-details screen name.
        firebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.video_details), null);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // getPreferences returns a file private to this activity, so "counter" and "guide" are not
        // shared with other screens.
        preferences = getPreferences(MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // The counter is read, incremented and saved on every creation. For example, stored values
        // 0, 1, 2 and 3 become 1 to 4, and the fifth creation reaches 5, which triggers the prompt
        // below.
        launchCount = preferences.getInt("counter", 0);
        launchCount++;
        preferencesEditor.putInt("counter", launchCount);
        preferencesEditor.apply();

        // On reaching 5, the counter is stored back as 0 so the prompt returns after another five
        // openings.
        if (launchCount == 5) {
            launchCount = 0;
            preferencesEditor.putInt("counter", launchCount);
            preferencesEditor.apply();
            MaterialDialog.Builder rateDialogBuilder = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_rateus, true)
                    .autoDismiss(false)
                    .positiveText("RATE")
                    .negativeText("LATER");
            MaterialDialog dialog = rateDialogBuilder.build();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

            rateDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction action) {
                    materialDialog.cancel();
                    // Tries the store app's market URI first and falls back to the store's web
                    // page when no activity can handle the market scheme.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // The store is opened in its own document with no history, separate from this
                    // app's back stack.
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            rateDialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction action) {
                    materialDialog.cancel();
                }
            });
        }

        //just show guide one time
        showGuide();

        // Reset before onResume scans the folder, so the list reflects only the current disk
        // contents.
        downloadedFileNames = new ArrayList<>();
        video = (VideoData.VideoItem) getIntent().getSerializableExtra("pass_video_data");

        mADetailsTxtVideoTitleDetails.setText(video.getTitle());
        mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", video.getViews()));
        // mkdir creates only the last folder and runs only when the path is missing; a failure is
        // not checked here.
        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + getResources().getString(R.string.app_name));
        if (!downloadDir.exists() && !downloadDir.isDirectory()) {
            downloadDir.mkdir();
        }
        mADetailsRvRelatedList.smoothScrollToPosition(0);
        videoPlayer = findViewById(R.id.videoplayer);
        // The stream URL is a fixed media base joined with video.getPath(), and the thumbnail URL
        // is formed the same way from video.getThumbnail().
        videoPlayer.setUp("http://media.example/public/" + video.getPath(), 0, "");
        loadImage(this, videoPlayer.thumbImageView, "http://media.example/public/" + video.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);


        // setJzUserAction is static, so this listener serves every JZVideoPlayer in the process
        // until another instance replaces it.
        JZVideoPlayer.setJzUserAction(new UserActionListener());

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new JZVideoPlayer.JZAutoFullscreenListener();

        // Registered before the check below, so progress for a download that is already running
        // reaches this screen.
        registerProgressReceiver();
        // When the service is already downloading this id, for example after the user left and
        // reopened the screen, the progress row is shown straight away.
        if (DownloadService.isDownloading(String.valueOf(video.getId()))) {
            mADetailsLlProgress.setVisibility(View.VISIBLE);
        }

        relatedVideos = new ArrayList<>();
        // The request is asynchronous, and its callbacks run after onCreate returns, so
        // relatedAdapter is already assigned when showRelatedVideos uses it.
        loadVideoDetails(new VideoDetailsRequest(video.getId()));

        relatedAdapter = new RelatedVideoAdapter(this, relatedVideos);

        // Tapping a related item with a connection finishes this screen and opens a new one for
        // that item, passing it under the same "pass_video_data" key.
        mADetailsRvRelatedList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        Intent intent = new Intent(VideoDetails_Activity.this, VideoDetails_Activity.class);
                        intent.putExtra("pass_video_data", relatedVideos.get(position));
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        finish();
                        startActivity(intent);
                    } else {
                        showMessage(getString(R.string.no_internet_connection));
                    }

            }
        }));

        // When a list row holding the player that plays the current source scrolls off screen, all
        // players are released, except when that player is fullscreen.
        mADetailsRvRelatedList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer player = view.findViewById(R.id.videoplayer);
                if (player != null && JZUtils.dataSourceObjectsContainsUri(player.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });

        // In portrait the details, related list and menu are shown. In landscape they are hidden
        // and the player is stretched to fill the parent; playback resumes in both cases.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mADetailsLlScrollContainer.setVisibility(View.VISIBLE);
            mADetailsScrollContainer.setVisibility(View.VISIBLE);
            mADetailsLlMenuView.setVisibility(View.VISIBLE);
            JZVideoPlayer.goOnPlayOnResume();
        } else {
            mADetailsLlScrollContainer.setVisibility(View.GONE);
            mADetailsScrollContainer.setVisibility(View.GONE);
            mADetailsLlMenuView.setVisibility(View.GONE);
            JZVideoPlayer.goOnPlayOnResume();
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayer.requestLayout();
        }
    }

    /**
     * Runs the three-step walkthrough over the download button, the WhatsApp button and the share
     * row only while "guide" is still 0.
     */
    public void showGuide() {
        int isCompleteIntroGuide = preferences.getInt("guide", 0);
        if (isCompleteIntroGuide == 0) {
            FancyShowCaseView fancyShowCaseViewOne = new
                    FancyShowCaseView.Builder(this)
                    .title("Download Video")

                    .backgroundColor(getResources().getColor(R.color.color_primary))

                    .roundRectRadius(5)

                    .focusOn(mADetailsIvDownloadVideoDetails)

                    .build();

            FancyShowCaseView fancyShowCaseViewTwo = new
                    FancyShowCaseView.Builder(this)
                    .title("Set Whatsapp Status")

                    .backgroundColor(getResources().getColor(R.color.color_primary))

                    .roundRectRadius(5)

                    .focusOn(mADetailsIvShareWhatsapp)

                    .build();

            FancyShowCaseView fancyShowCaseViewThree = new
                    FancyShowCaseView.Builder(this)
                    .title("Share Social Media")

                    .backgroundColor(getResources().getColor(R.color.color_primary))

                    .roundRectRadius(5)

                    .focusShape(FocusShape.ROUNDED_RECTANGLE)

                    .focusOn(mLayoutShare)

                    .build();

            new FancyShowCaseQueue()
                    .add(fancyShowCaseViewOne)
                    .add(fancyShowCaseViewTwo)
                    .add(fancyShowCaseViewThree)
                    .show();

            // The flag is saved right after the queue starts, so closing the walkthrough early
            // still keeps it from showing again.
            preferencesEditor.putInt("guide", 1);
            preferencesEditor.apply();
        }
    }

    /**
     * Starts or queues the download of the current video and passes the target package (possibly
     * null) to the service under "APPLICATION".
     */
    private void startDownload(String app) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // Any active download blocks a new one, so only one download runs at a time from this
            // screen.
            if (DownloadService.activeDownloads.size() != 0) {
                    showMessage(getString(R.string.wait_video_download));
            } else {
                // The progress row is shown before the remaining checks; it is hidden again only
                // through a "Complete" or "Canceled" broadcast.
                mADetailsLlProgress.setVisibility(View.VISIBLE);
                if (DownloadService.isDownloading(String.valueOf(video.getId()))) {
                    showMessage(getString(R.string.wait_video_download));
                } else {
                  // The expected name joins title and id. For example, title "Sunset" and id 42
                  // give "Sunset_42.mp4", the same name progressReceiver and onResume look for.
                  downloadedFile = new File(downloadDir, video.getTitle() + "_" + video.getId() + ".mp4");
                    // When the service's map already has entries, the video is queued: if its URL
                    // is in the map, only when the map holds two or more entries; if its URL is
                    // not in the map, through tryQueueVideo. The service is still started below in
                    // every case.
                    if(DownloadService.getDownloadMap() != null && DownloadService.getDownloadMap().size() > 0) {
                        if (DownloadService.getDownloadMap().containsKey("http://media.example/public/" + video.getPath())) {
                            if (DownloadService.getDownloadMap().size() >= 2) {
                                DownloadService.queueVideo(video);
                                showMessage(getString(R.string.video_in_queue));
                            }
                        } else {
                            if (DownloadService.tryQueueVideo(video)) {
                                mADetailsLlProgress.setVisibility(View.VISIBLE);
                                showMessage(getString(R.string.video_in_queue));
                            }
                        }
                    }
                    // Without a path there is nothing to download, so only an error message is
                    // shown.
                    if (!isEmpty(video.getPath())) {
                        serviceIntent.putExtra("video_details", video);
                        serviceIntent.putExtra("APPLICATION", app);
                        startService(serviceIntent);


                    } else {
                        showMessage(getString(R.string.something_went_wrong));
                    }
                }
            }

        } else {
            showMessage(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent within this app through the same manager
     * reach progressReceiver.
     */
    private void registerProgressReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bm.registerReceiver(progressReceiver, intentFilter);
    }

    /**
     * Reports whether WRITE_EXTERNAL_STORAGE is currently granted; every path that starts a
     * download checks this first.
     */
    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Request code 1 is the only code onRequestPermissionsResult handles.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // On grant, the download resumes with the current sharePackage, so a share that
                // was waiting for permission still completes after the download. On denial, a
                // snackbar asks the user to enable the permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload(sharePackage);
                } else {
                    showSnackbar(mADetailsLlMainView, getString(R.string.enable_permission));
                }
                return;
            }
        }
    }

    /**
     * When JZVideoPlayer.backPress() reports it handled the press, the activity stays open;
     * otherwise it closes normally.
     */
    @Override
    public void onBackPressed() {

        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stops auto-fullscreen sensing and releases playback whenever the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Single click handler for all bound buttons, dispatched on the view id.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.aDetails_llBack,R.id.aDetails_llHome, R.id.aDetails_ivCancelDownload, R.id.aDetails_ivDownloadVideoDetails, R.id.aDetails_flOverFlowMenu, R.id.btnErrorRetry, R.id.aDetails_ivShareWhatsapp,R.id.imgShareAction,R.id.imgFacebookAction,R.id.imgHikeAction,R.id.imgInstragramAction,R.id.imgMessengerAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry repeats the related-videos request for the same video id.
            case R.id.btnErrorRetry:
                loadVideoDetails(new VideoDetailsRequest(video.getId()));
                break;
            case R.id.aDetails_llHome:
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.aDetails_flOverFlowMenu:
                showOverflowMenu();
                break;

            case R.id.aDetails_ivCancelDownload:
                // Stops the service and cancels its download. The receiver's "Canceled" branch
                // then resets the progress row.
                stopService(serviceIntent);
                DownloadService.cancelDownload();
                break;

            // With the file already on disk, it is shared to WhatsApp when its name appears in
            // downloadedFileNames. Otherwise a download starts with whatever sharePackage was last
            // set.
            case R.id.aDetails_ivShareWhatsapp:
                if (downloadComplete) {
                    for (int i = 0; i < downloadedFileNames.size(); i++) {
                        if (downloadedFile != null && downloadedFile.getName().equals(downloadedFileNames.get(i))) {
                            shareOnWhatsapp(downloadedFile.getAbsolutePath());
                        }
                    }
                } else {
                    if (hasStoragePermission()) {
                        startDownload(sharePackage);
                    } else {
                        requestStoragePermission();
                    }
                }
                break;

            // Before completion this starts a download, asking for permission if needed. After
            // completion it opens the file in a video player through a FileProvider content URI
            // with read access granted.
            case R.id.aDetails_ivDownloadVideoDetails:
                if (!downloadComplete) {
                    if (hasStoragePermission()) {
                        startDownload(sharePackage);
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    if (downloadedFile != null) {
                        Uri uri = FileProvider.getUriForFile(this,
                                getString(R.string.authority), downloadedFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "video/mp4");
                        startActivity(intent);
                    } else {
                        showMessage(getString(R.string.something_went_wrong));
                    }
                }
                break;
            // The generic share acts only when no download is active. With no expected file it
            // asks the user to download first, and it shares only when the file name matches this
            // video.
            case R.id.imgShareAction:
                if(shareIndex<=3){
                    shareIndex ++;
                }else {
                   shareIndex  = 0;
                }
                if (DownloadService.activeDownloads.size() == 0) {
                    if (downloadedFile != null) {
                        if ((video.getTitle() + "_" + video.getId() + ".mp4").equals(downloadedFile.getName())) {
                            shareFile(downloadedFile);
                        }
                    } else {
                        showMessageRes(R.string.download_app_first);
                    }
                }
                break;
            // Each app button cycles shareIndex and then calls shareToApp with a fixed package
            // name.
            case R.id.imgFacebookAction:
                if(shareIndex<=3){
                    shareIndex ++;
                }else {
                    shareIndex  = 0;
                }
                shareToApp("com.facebook.katana");
                break;
            case R.id.imgHikeAction:
                if(shareIndex<=3){
                    shareIndex ++;
                }else {
                    shareIndex  = 0;
                }
                shareToApp("com.bsb.hike");
                break;
            case R.id.imgInstragramAction:
                if(shareIndex<=3){
                    shareIndex ++;
                }else {
                    shareIndex  = 0;
                }

                shareToApp("com.instagram.android");
                break;
            case R.id.imgMessengerAction:
                if(shareIndex<=3){
                    shareIndex ++;
                }else {
                    shareIndex  = 0;
                }
                shareToApp("com.facebook.orca");
                break;



            case R.id.aDetails_llBack:
                finish();
                break;

        }
    }
    /**
     * Shares the current video to one package. If the file is not ready, it remembers the package
     * and starts the download, and progressReceiver calls this method again on completion to send
     * the share.
     */
    public void shareToApp(String applicationName){
        if(isAppInstalled(applicationName)){
            // While any download is active, the user is told to wait instead.
            if(DownloadService.activeDownloads.size() == 0){
                // An existing, non-empty file name counts as ready. A ready file whose name does
                // not match this video's expected name leads to no action.
                if(downloadedFile != null && !(downloadedFile.getName().equals(""))){
                    if((video.getTitle() + "_" + video.getId() + ".mp4").equals(downloadedFile.getName())){
                        Intent share_intent = new Intent();
                        share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share_intent.setAction(Intent.ACTION_SEND);
                        share_intent.setType("video/*");
                        share_intent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(this, getString(R.string.authority), downloadedFile));
                        // setPackage sends ACTION_SEND only to the chosen app instead of showing a
                        // chooser.
                        share_intent.setPackage(applicationName);
                        startActivity(share_intent);
                    }
                }else{
                    // No file yet, so the package is stored for the completion branch of
                    // progressReceiver.
                    sharePackage = applicationName;
                    if(hasStoragePermission()){
                        startDownload(sharePackage);
                    }else{
                        requestStoragePermission();
                    }
                }

            }else{
                showMessageRes(R.string.wait_video_download);
            }
        }else{
            showMessageRes(R.string.install_app_first);
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for packages that are not installed; that
     * exception is turned into false.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The request code argument is not read; this always shows the spinner and hides the retry
     * button.
     */
    public void showRelatedLoading(int requestCode) {
        if (mProgressBarRelated != null) {
            this.mProgressBarRelated.setVisibility(View.VISIBLE);
        }
        mBtnErrorRetry.setVisibility(View.GONE);
    }

    public void hideRelatedLoading() {
        if (mProgressBarRelated != null) {
            this.mProgressBarRelated.setVisibility(View.GONE);
        }
    }

    /**
     * Used whenever a request is skipped for lack of a connection. It clears both loaders and
     * offers retry.
     */
    public void showNetworkError() {
        hideRelatedLoading();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        mBtnErrorRetry.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.error_network_no_internet));
    }

    /**
     * Request codes 108, 109 and 110 come from the details, report and view-event requests. Only
     * 108, the related-videos load, shows the retry button.
     */
    public void showError(int requestCode, String messageResId) {
        hideRelatedLoading();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (requestCode == 108) {
            mBtnErrorRetry.setVisibility(View.VISIBLE);
        }
        showSnackbar(mADetailsLlMainView, messageResId);
    }

    /**
     * Always clears the list first. A null or empty response leaves the list empty and shows
     * retry, and the layout and adapter are set up again on every call.
     */
    public void showRelatedVideos(VideoData response) {
        hideRelatedLoading();
        mBtnErrorRetry.setVisibility(View.GONE);
        this.relatedVideos.clear();

        if (response != null && response.getVideos() != null && response.getVideos().size() != 0) {
            this.relatedVideos.addAll(response.getVideos());
        } else {
            mBtnErrorRetry.setVisibility(View.VISIBLE);
        }
        // Horizontal list with nested scrolling off so it does not fight the surrounding
        // ScrollView. Change animations are disabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mADetailsRvRelatedList.setLayoutManager(layoutManager);
        this.mADetailsRvRelatedList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mADetailsRvRelatedList.getItemAnimator()).setSupportsChangeAnimations(false);
        this.mADetailsRvRelatedList.setAdapter(this.relatedAdapter);
        setupRecyclerView(this.mADetailsRvRelatedList);
    }

    /**
     * Called on a successful report: it hides the loader and shows the server's message.
     */
    public void showErrorResponse(RegisterResponse response) {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        showMessage(response.getMessage());
    }


    /**
     * Shows the stored view count plus one. For example, "120" becomes "121 views"; a count that
     * is not a number leaves the label unchanged.
     */
    public void updateViewCount(RegisterResponse response) {
        int count;
        try {
            count = Integer.parseInt(video.getViews()) + 1;
            mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%d views", count));

        } catch (NumberFormatException ignored) {

        }
    }

    /**
     * Loads details for the given id; success with a body fills the related list, and every other
     * outcome goes through showError with code 108.
     */
    public void loadVideoDetails(VideoDetailsRequest mVideoDetailsRequest) {

        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showRelatedLoading(R.string.please_wait);
            // Retrofit runs enqueue callbacks on Android's main thread, so they can update views
            // directly.
            apiService.getVideoDetails(mVideoDetailsRequest).enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showRelatedVideos(response.body());
                        } else {
                            showError(108, response.body().getMessage());
                        }
                    } else {
                        showError(108, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<VideoData> call, Throwable throwable) {
                    showError(108, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showNetworkError();
        }
    }

    /**
     * Sends a report while showing the full-screen loader; every outcome hides it through
     * showErrorResponse or showError.
     */
    public void submitReport(ReportRequest mReportRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            mLoader.setVisibility(View.VISIBLE);
            apiService.reportVideo(mReportRequest).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showErrorResponse(response.body());
                        } else {
                            showError(109, response.body().getMessage());
                        }
                    } else {
                        showError(109, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable throwable) {
                    showError(109, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showNetworkError();
        }
    }

    /**
     * Records a view on the server. Only a successful response updates the displayed count; an
     * unsuccessful body is ignored.
     */
    public void postVideoEvent(VideoEvent mVideoEvent) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            apiService.sendVideoEvent(mVideoEvent).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            updateViewCount(response.body());
                        }
                    } else {
                        showError(110, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable throwable) {

                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showNetworkError();
        }
    }


    /**
     * Show list of overflow menu (report & privacy policy) for selected video
     */
    private void showOverflowMenu() {
        // Menu item ids 1 and 2 select the report dialog and the privacy policy screen in
        // onItemSelected.
        ActionSheet.Builder ab = new ActionSheet.Builder(VideoDetails_Activity.this);
        Menu menu = new ActionMenu(VideoDetails_Activity.this);
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.report_video))
                .setIcon(R.drawable.ic_report);
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.privacy_policy))
                .setIcon(R.drawable.ic_privacy_policy_sheet);
        ab.setMenu(menu).setListener(new ActionSheetListener() {
            @Override
            public void onShow(ActionSheet actionSheet, Object tag) {

            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, MenuItem item, Object tag) {
                switch (item.getItemId()) {
                    case 1:

                        // Only the first three entries of the report array are used, so it must
                        // hold at least three strings.
                        final String[] listOfReportTypes = getResources().getStringArray(R.array.report);
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(VideoDetails_Activity.this)
                                .title("Report")
                                .customView(R.layout.dialog_report, true)
                                .autoDismiss(false)
                                .positiveText("OK")
                                .negativeText("Cancel");
                        MaterialDialog dialog = builder.build();
                        View mView = dialog.getCustomView();
                        final RadioGroup radioGroup = mView.findViewById(R.id.radioGroupReport);
                        final EditText messageInput = mView.findViewById(R.id.edtMessageReport);

                        // Radio buttons get ids 0, 1 and 2, matching their index in the array and
                        // in the group.
                        for (int i = 0; i <= 2; i++) {
                            RadioButton radioButton = new RadioButton(VideoDetails_Activity.this);
                            radioButton.setId(i);
                            radioButton.setTypeface(fontQuicksand);
                            radioButton.setText(listOfReportTypes[i]);
                            radioGroup.addView(radioButton);
                        }
                        dialog.show();
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction action) {
                                int rType = radioGroup.getCheckedRadioButtonId();
                                int mVideoIdReport = video.getId();

                                // getCheckedRadioButtonId returns -1 when nothing is picked. Both
                                // a type and a non-blank message are required before the dialog
                                // closes.
                                if (rType == -1) {
                                    showSnackbar(mADetailsLlMainView, getString(R.string.select_report_type));
                                } else if (isEmpty(messageInput.getText().toString().trim())) {
                                    messageInput.requestFocus();
                                    messageInput.setError(getString(R.string.field_require));
                                } else {
                                    materialDialog.cancel();
                                    ReportRequest mReportRequest = new ReportRequest();
                                    mReportRequest.setMessage(messageInput.getText().toString().trim());
                                    if (radioGroup.getCheckedRadioButtonId() != -1) {
                                        int id = radioGroup.getCheckedRadioButtonId();
                                        View radioButton = radioGroup.findViewById(id);
                                        // The report type sent is the selected button's label; for
                                        // example, picking id 1 sends the second string of the
                                        // report array.
                                        int typeId = radioGroup.indexOfChild(radioButton);
                                        RadioButton btn = (RadioButton) radioGroup.getChildAt(typeId);
                                        String selections = (String) btn.getText();
                                        mReportRequest.setType(selections);
                                    }
                                    mReportRequest.setVideoId(mVideoIdReport);
                                    submitReport(mReportRequest);
                                }
                            }
                        });
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction action) {
                                materialDialog.cancel();
                            }
                        });
                        break;

                    // Opens the privacy policy screen through the inherited openActivity helper.
                    case 2:
                        openActivity(Privacy_Policy_Activity.class);
                        break;
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, Object tag, int code) {
            }
        }).show();
    }


    /**
     * Work is done before super.onResume. It registers the accelerometer for auto fullscreen and
     * recomputes downloadComplete from the folder contents.
     */
    @Override
    public void onResume() {
        // A fresh JZMediaSystem is installed as the player's media backend each time the screen
        // resumes.
        JZVideoPlayerStandard.setMediaInterface(new JZMediaSystem());

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        //clear list every time
        downloadedFileNames.clear();
        // listFiles returns null when the folder is missing or unreadable; then the list stays
        // empty and the earlier state is kept.
        if (downloadDir != null) {
            if (downloadDir.listFiles() != null) {
                //get all files
                File[] files = downloadDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    downloadedFileNames.add(files[i].getName());
                    // The file named "<title>_<id>.mp4" for this video becomes downloadedFile.
                    // Other files only add to the name list.
                    if ((video.getTitle() + "_" + video.getId() + ".mp4").equals(files[i].getName())) {
                        downloadedFile = new File(downloadDir, files[i].getName());
                    }
                }
            }

            //check if current item has been downloaded or not
            for (int i = 0; i < downloadedFileNames.size(); i++) {
                // A match marks the video complete and stops the loop. Each non-matching name sets
                // it back to not downloaded, so with a stale downloadedFile not on disk the icon
                // resets, and with an empty folder nothing changes.
                if (downloadedFile != null && mADetailsIvDownloadVideoDetails != null) {
                    if (downloadedFile.getName().equals(downloadedFileNames.get(i))) {
                        mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_complete);
                        downloadComplete = true;
                        break;
                    } else {
                        mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_1);
                        downloadComplete = false;
                    }
                }
            }
        }

        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Player callback shared by the start-icon and start-error clicks; both branches do the same
     * work.
     */
    class UserActionListener implements JZUserAction {

        @SuppressLint({"NewApi", "HardwareIds"})
        @Override
        public void onEvent(int action, Object from, int position, Object... args) {
            switch (action) {
                case JZUserAction.ON_CLICK_START_ICON:


                    // A separate JZMediaSystem instance is released before the view is recorded.
                    new JZMediaSystem().release();
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        if (video != null) {
                            if (!isEmpty(video.getCategory())) {
                                if (!isEmpty(video.getTitle())) {
                                    VideoEvent mVideoEvent = new VideoEvent();
                                    // The device id sent with the view event is the
                                    // Settings.Secure ANDROID_ID.
                                    mVideoEvent.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                                    mVideoEvent.setType("view");
                                    mVideoEvent.setVideoId(video.getId());
                                    postVideoEvent(mVideoEvent);

                                    // Each tap may post another view event, but a video is stored
                                    // in the watched list only once.
                                    if (!videoDatabase.containsWatched(String.valueOf(video.getId()), video.getCategory(), video.getTitle())) {
                                        videoDatabase.addWatched(video);
                                    }
                                } else {
                                    showMessage(getString(R.string.something_went_wrong));
                                }
                            } else {
                                showMessage(getString(R.string.something_went_wrong));
                            }
                        }
                    } else {
                        showMessage(getString(R.string.no_internet_connection));
                    }
                    break;
                // A start after a playback error is counted as a view in the same way as a normal
                // start.
                case JZUserAction.ON_CLICK_START_ERROR:
                    new JZMediaSystem().release();
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        if (video != null) {
                            if (!isEmpty(video.getCategory())) {
                                if (!isEmpty(video.getTitle())) {
                                    VideoEvent mVideoEvent = new VideoEvent();
                                    mVideoEvent.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                                    mVideoEvent.setType("view");
                                    mVideoEvent.setVideoId(video.getId());
                                    postVideoEvent(mVideoEvent);

                                    if (!videoDatabase.containsWatched(String.valueOf(video.getId()), video.getCategory(), video.getTitle())) {
                                        videoDatabase.addWatched(video);
                                    }
                                } else {
                                    showMessage(getString(R.string.something_went_wrong));
                                }
                            } else {
                                showMessage(getString(R.string.something_went_wrong));
                            }
                        }
                    } else {
                        showMessage(getString(R.string.no_internet_connection));
                    }
                    break;
            }
        }
    }
}
