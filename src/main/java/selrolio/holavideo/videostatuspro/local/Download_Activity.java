/*
 * Shows the list of downloaded videos. onCreate scans a folder named after the app on external
 * storage into files. It then calls loadDownloads, which reads download rows from VideoDbHelper
 * into downloadItems and passes both lists to a Download_Adapter. The adapter calls back into
 * confirmDelete and shareVideo, which use the same files list and dbHelper. A delete removes the
 * database row and each file named "<title>_<id>.mp4" for that row, then reloads the list. A share
 * turns a file name into a path through files and sends it as a FileProvider content URI.
 */
package selrolio.holavideo.videostatuspro.local;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.FileItem;
import unnamed.VideoData;
import unnamed.VideoDbHelper;

import videostatus.holavideo.videostatuspro.R;

public class Download_Activity extends BaseActivity  {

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

    /**
     * Set by shareVideo from the files list and read right after. It stays null until some name
     * has matched.
     */
    String sharePath;
    VideoDbHelper dbHelper;
    /**
     * Working reference that loadDownloads reuses; each cursor row gets a new VideoItem assigned
     * here.
     */
    VideoData.VideoItem selectedVideo;
    /**
     * Cleared and refilled by each loadDownloads call, and handed to the adapter by reference. The
     * adapter therefore reads this same list object.
     */
    ArrayList<Object> downloadItems;
    Download_Adapter adapter;
    private File folder;
    /**
     * Filled only in onCreate from the folder listing. Each adapter built by loadDownloads shares
     * it, and confirmDelete and shareVideo match entries here by exact file name.
     */
    private List<FileItem> files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        // The main frame is hidden and swipe-to-refresh is turned off. The list is refreshed only
        // through loadDownloads calls, never by a pull gesture.
        mAVideoMainView.setVisibility(View.GONE);
        setupToolbar(mToolbar, getString(R.string.download));
        mAVideoListSrlVideoView.setRefreshing(false);
        mAVideoListSrlVideoView.setEnabled(false);

        files = new ArrayList<>();
        dbHelper = new VideoDbHelper(this);
        downloadItems = new ArrayList<>();

        // Collect the files already stored in the app's download folder
        folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + getResources().getString(R.string.app_name));
        if (!folder.exists() && !folder.isDirectory()) {
            folder.mkdir();
        }
        // listFiles returns null when the path is not a readable directory, so in that case files
        // stays empty and no share or file delete can match.
        if (folder.listFiles() != null) {
            File[] folderFiles = folder.listFiles();
            // Each entry keeps the absolute path and the bare name, for example name "Song_12.mp4"
            // with path "<storage>/<app name>/Song_12.mp4". Delete and share match on the name.
            for (int i = 0; i < folderFiles.length; i++) {
                FileItem fileItem = new FileItem();
                fileItem.setPath(folderFiles[i].getAbsolutePath());
                fileItem.setName(folderFiles[i].getName());
                files.add(fileItem);
            }
        }
        // Runs after files is filled, because the adapter created here also takes files.
        loadDownloads();
    }
    /**
     * Called from onCreate and after every confirmed delete, so each step must be safe to repeat
     * on the same RecyclerView. Each call builds a fresh adapter over the rebuilt list.
     */
    private void loadDownloads() {
        downloadItems.clear();
        Cursor cursor = dbHelper.getDownloads();
        // With a zero-row cursor the list stays empty and only the empty-state view is shown. The
        // adapter is still installed, so the list renders with no rows.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                selectedVideo = new VideoData.VideoItem();
                // Numeric columns are read as strings and parsed. A null or non-numeric value
                // makes Integer.parseInt throw NumberFormatException, which aborts the whole load.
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
                downloadItems.add(selectedVideo);
                cursor.moveToNext();
            }
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_download_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryVisible(false);
        }
        // The cursor can be closed before the adapter is built, because every value has already
        // been copied into VideoItem objects.
        cursor.close();
        adapter = new Download_Adapter(this, downloadItems, files);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAVideoListRvVideoList.setLayoutManager(linearLayoutManager);
        // The divider is added only on the first load. Without this check, each reload would stack
        // another divider.
        if (mAVideoListRvVideoList.getItemDecorationCount() == 0) {
            mAVideoListRvVideoList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        }
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAVideoListRvVideoList.setAdapter(adapter);
        setupRecyclerView(mAVideoListRvVideoList);
    }

    /**
     * Called from the adapter's delete icon. Nothing changes unless the user picks yes. Yes
     * deletes the row through deleteDownload (id as a string, plus path and title), deletes the
     * matching files and reloads the list.
     */
    public void confirmDelete(final VideoData.VideoItem video) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.delete);
        dialog.setMessage(R.string.delete_video_description);
        dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dbHelper.deleteDownload(String.valueOf(video.getId()), video.getPath(), video.getTitle());
                // Downloaded files are named "<title>_<id>.mp4"
                for (int i = 0; i < files.size(); i++) {
                    // For title "Dance" and id 42 the expected name is "Dance_42.mp4".
                    // String.equals makes the match exact and case-sensitive.
                    if ((video.getTitle()+"_"+video.getId()+".mp4").equals(files.get(i).getName())) {
                        new File(files.get(i).getPath()).delete();
                    }
                }
                // The list is rebuilt from the database, so the deleted row drops out of the view.
                loadDownloads();
            }
        });
        dialog.show();
    }

    /**
     * Called by the adapter with a file name it has already matched. When sharePath ends up
     * non-null, that file is sent with ACTION_SEND to one fixed app package.
     */
    public void shareVideo(String name) {
        // The loop does not stop at a hit, so if names repeat the last match wins.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getName().equals(name)) {
                sharePath = files.get(i).getPath();
            }
        }

        if(sharePath != null){
            // The authority string must match the FileProvider declared by the app, and the file
            // must lie under a path that provider exposes. Otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri shareUri = FileProvider.getUriForFile(this, getString(R.string.authority), new File(sharePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // Because the intent is bound to a single package, startActivity throws
            // ActivityNotFoundException when that app is not installed.
            intent.setPackage("com.whatsapp");
            // The receiving app needs this grant to open the content URI placed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(intent);
        }
    }

    /**
     * onResume, onPause and onDestroy add nothing and only defer to BaseActivity.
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
        super.onDestroy();
    }
}
