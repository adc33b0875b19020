/*
 * Shows each watched video as a row and passes row actions back to WatchHistoryActivity. Rows
 * reuse the downloads list's ViewHolder and layout, with the video-of-the-day label and the share
 * icon hidden and the delete icon shown. Removing an entry is left to the activity's
 * removeFromHistory; the adapter itself never changes the list it was given, so the activity owns
 * both the list and its refresh.
 */
package selrolio.holavideo.videostatuspro.local;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/**
 * Rows of the watch history, in the downloads' row layout: the remove icon takes the video out of
 * the history, a tap on the thumbnail opens its details.
 */
public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final WatchHistoryActivity activity;
    private final ArrayList<Object> items;

    public WatchHistoryAdapter(WatchHistoryActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        // The list is kept by reference, not copied, so changes the activity makes show up once it
        // notifies the adapter.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Download_Adapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_video_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Download_Adapter.ViewHolder viewHolder = (Download_Adapter.ViewHolder) holder;
        // Every item must be a VideoItem; anything else in the list fails this cast.
        final VideoData.VideoItem videoItem = (VideoData.VideoItem) items.get(position);
        viewHolder.mIVideoTxtVideoTitle.setText(videoItem.getTitle());
        viewHolder.mIVideoTxtCategoryAndViewCount.setText(videoItem.getCategory());
        viewHolder.mIVideoTxtLanguageTitle.setText(videoItem.getLanguage());
        viewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
        viewHolder.mIVideoIvShareWhatsappListItem.setVisibility(View.GONE);
        viewHolder.mIVideoIvDeleteVideo.setVisibility(View.VISIBLE);
        // The thumbnail name is appended to a fixed base URL, and the placeholder doubles as the
        // error image. Recycled rows stay correct because loadImage drops any result whose url no
        // longer matches the view.
        BaseActivity.loadImage(activity, viewHolder.mIVideoIvThumbVideo, "http://cdn.example/public/" + videoItem.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);
        viewHolder.mIVideoIvDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeFromHistory(videoItem);
            }
        });
        viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details needs a connection; offline, only a message is shown.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(activity, VideoDetails_Activity.class);
                    intent.putExtra("pass_video_data", videoItem);
                    activity.startActivity(intent);
                } else {
                    activity.showMessage(activity.getString(R.string.error_network_no_internet));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
