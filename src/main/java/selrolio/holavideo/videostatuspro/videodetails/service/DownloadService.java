/*
 * Runs video downloads on the IntentService worker thread, one intent after another, and shares
 * their state through static maps. queueVideo or tryQueueVideo records a video by its media URL
 * before its job runs. onHandleIntent then marks the video active by id, streams it to a file, and
 * drops it from both maps whatever the outcome. Progress and the final state reach the screens
 * only as local broadcasts, and cancelDownload sets a flag that the copy loop checks.
 */
package selrolio.holavideo.videostatuspro.videodetails.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/**
 * Downloads the video of the "video_details" extra to external storage as
 * "<app_name>/<title>_<id>.mp4", one at a time, and broadcasts "message_progress" locally with
 * v_id, v_title, download (percent), filesize and status (Downloading, then Complete or
 * Canceled).
 */
public class DownloadService extends IntentService {
    private static final String MEDIA_URL = "http://media.example/public/";

    /**
     * The videos being downloaded now, by video id.
     */
    public static final Map<String, VideoData.VideoItem> activeDownloads = new ConcurrentHashMap<>();
    /**
     * The videos asked for and not finished yet, by media URL.
     */
    private static final Map<String, VideoData.VideoItem> downloadMap = Collections.synchronizedMap(new LinkedHashMap<String, VideoData.VideoItem>());
    /**
     * cancelDownload writes this on the caller's thread and the copy loop reads it on the worker
     * thread; volatile makes the write visible there.
     */
    private static volatile boolean canceled;

    public DownloadService() {
        super("DownloadService");
    }

    public static Map<String, VideoData.VideoItem> getDownloadMap() {
        // Returns the live map. Iterating it needs a lock on the map itself, as with any
        // Collections.synchronizedMap.
        return downloadMap;
    }

    public static boolean isDownloading(String videoId) {
        return activeDownloads.containsKey(videoId);
    }

    public static void queueVideo(VideoData.VideoItem video) {
        downloadMap.put(MEDIA_URL + video.getPath(), video);
    }

    /**
     * Queues the video unless it is queued already; tells whether it was added.
     */
    public static boolean tryQueueVideo(VideoData.VideoItem video) {
        return downloadMap.put(MEDIA_URL + video.getPath(), video) == null;
    }

    public static void cancelDownload() {
        canceled = true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        VideoData.VideoItem video = (VideoData.VideoItem) intent.getSerializableExtra("video_details");
        String url = MEDIA_URL + video.getPath();
        String id = String.valueOf(video.getId());
        // Reset for each job, so a cancel made before this job started does not stop it.
        canceled = false;
        activeDownloads.put(id, video);
        downloadMap.put(url, video);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        // For example, title Sunset and id 42 give Sunset_42.mp4, inside a folder named after the
        // app.
        File file = new File(folder, video.getTitle() + "_" + video.getId() + ".mp4");
        boolean complete = false;
        try {
            complete = download(video, url, file);
        } catch (IOException e) {
            // A failed download ends like a canceled one.
        } finally {
            // Runs on success, failure and cancel alike, so neither map keeps a finished video.
            activeDownloads.remove(id);
            downloadMap.remove(url);
        }
        if (!complete) {
            file.delete();
        }
        publish(video, complete ? "Complete" : "Canceled", complete ? 100 : 0, "");
    }

    private boolean download(VideoData.VideoItem video, String url, File file) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        long total = connection.getContentLengthLong();
        // An unknown length, reported as -1, is shown as zero bytes.
        String size = Formatter.formatShortFileSize(this, Math.max(total, 0));
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            // A read of 0 or -1 ends the loop. A cancel seen here returns false before the buffer
            // is written, and the caller then deletes the partial file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                if (canceled) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                // With total 2,000,000 and done 8,192, percent is 0. A broadcast goes out only
                // when the percent changes, so there is roughly one per percent, and just one when
                // the length is unknown.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    publish(video, "Downloading", percent, size);
                }
            }
        }
        // A cancel that lands after the last read still counts as not complete.
        return !canceled;
    }

    private void publish(VideoData.VideoItem video, String status, int percent, String size) {
        Intent progress = new Intent("message_progress");
        progress.putExtra("v_id", video.getId());
        progress.putExtra("v_title", video.getTitle());
        progress.putExtra("download", percent);
        progress.putExtra("filesize", size);
        progress.putExtra("status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(progress);
    }
}
