/*
 * Renders download rows for Download_Activity. Each position holds a VideoData.VideoItem, cast
 * from the shared items list and drawn into list_item_video_new. In that layout only the title,
 * the thumbnail and the share and delete icons are visible. Share and delete taps call back into
 * the host activity, which therefore must be a Download_Activity. A thumbnail tap opens
 * VideoDetails_Activity when a network is available. The items and files lists are held by
 * reference, so their contents at bind time decide what is shown and matched.
 */
package selrolio.holavideo.videostatuspro.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.BaseActivity;
import unnamed.FileItem;
import unnamed.NetworkUtil;
import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

public class Download_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Typed as Object, but every element must be a VideoData.VideoItem, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    private ArrayList<Object> items;
    /**
     * The folder listing from the activity, used only to find the file behind a share tap.
     */
    private List<FileItem> files;

    public Download_Adapter(Activity activity, ArrayList<Object> items, List<FileItem> files) {
        this.activity = activity;
        this.items = items;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_video_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final VideoData.VideoItem videoItem = (VideoData.VideoItem) items.get(position);
        viewHolder.mIVideoTxtVideoTitle.setText(videoItem.getTitle());
        // The row layout has more fields than download rows use. Setting every visibility on each
        // bind also resets holders recycled from another position.
        viewHolder.mIVideoTxtCategoryAndViewCount.setVisibility(View.GONE);
        viewHolder.mIVideoTxtLanguageTitle.setVisibility(View.GONE);
        viewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
        viewHolder.mIVideoIvShareWhatsappListItem.setVisibility(View.VISIBLE);
        viewHolder.mIVideoIvDeleteVideo.setVisibility(View.VISIBLE);
        // The thumbnail URL is a fixed base URL with the stored thumbnail name appended. The
        // placeholder drawable is passed for both remaining image arguments.
        BaseActivity.loadImage(activity, viewHolder.mIVideoIvThumbVideo, "http://cdn.example/public/" + videoItem.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);
        viewHolder.mIVideoIvShareWhatsappListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only the downloaded file that belongs to this item
                for (int i = 0; i < files.size(); i++) {
                    // If "Dance_42.mp4" is present, shareVideo receives that name and resolves it
                    // to a path again. If no file matches, the tap does nothing.
                    if ((videoItem.getTitle() + "_" + videoItem.getId() + ".mp4").equals(files.get(i).getName())) {
                        ((Download_Activity) activity).shareVideo(files.get(i).getName());
                    }
                }
            }
        });
        // The item object itself is passed, so confirmDelete builds its file name from this item's
        // title and id.
        viewHolder.mIVideoIvDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Download_Activity) activity).confirmDelete(videoItem);
            }
        });
        viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        // Connectivity is checked through the application instance. The item
                        // travels as the "pass_video_data" extra, which putExtra accepts only
                        // because VideoItem is Serializable or Parcelable.
                        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                            Intent intent = new Intent(activity, VideoDetails_Activity.class);
                            intent.putExtra("pass_video_data", videoItem);
                            activity.startActivity(intent);
                        } else {
                            ((BaseActivity) activity).showMessage(activity.getString(R.string.error_network_no_internet));
                        }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the default type 0, so all rows share one holder kind and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Fields are package-private because the binding class assigns them directly. ButterKnife.bind
     * fills them while the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iVideo_ivThumbVideo)
        ImageView mIVideoIvThumbVideo;
        @BindView(R.id.iVideo_lblVideoOfTheDay)
        TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.iVideo_txtVideoTitle)
        TextView mIVideoTxtVideoTitle;
        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.iVideo_txtLanguageTitle)
        TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.iVideo_ivShareWhatsappListItem)
        ImageView mIVideoIvShareWhatsappListItem;
        @BindView(R.id.iVideo_ivDeleteVideo)
        ImageView mIVideoIvDeleteVideo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
