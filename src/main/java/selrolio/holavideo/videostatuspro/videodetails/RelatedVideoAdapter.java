/*
 * A RecyclerView adapter that shows related videos, each row with a thumbnail, a title, a view
 * count and a language. onCreateViewHolder inflates a row and lets ViewHolder bind its views.
 * onBindViewHolder then reads the item at that position from the list given to the constructor and
 * fills the row, loading the thumbnail through BaseActivity.loadImage. The list is stored by
 * reference, so changes to it appear only after the adapter is notified.
 */
package selrolio.holavideo.videostatuspro.videodetails;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.ViewHolder>
{

    private ArrayList<VideoData.VideoItem> videoItems;
    private Activity activity;

    public RelatedVideoAdapter(Activity activity, ArrayList<VideoData.VideoItem> videoItems)
    {
        this.activity = activity;
        this.videoItems = videoItems;

    }

    @Override
    public RelatedVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets proper layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.list_item_related, parent, false);
        return new RelatedVideoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RelatedVideoAdapter.ViewHolder holder, int position)
    {
        // RecyclerView supplies a position from 0 to getItemCount() - 1, so this lookup stays in
        // bounds while the list is unchanged.
        VideoData.VideoItem videoItem = videoItems.get(position);

        //Binding data
        holder.mIVideoTxtVideoTitle.setText(videoItem.getTitle());
        // With %s, whatever getViews returns is printed as text, so 1200 becomes "1200 views".
        holder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s views", videoItem.getViews()));
        holder.mIVideoTxtLanguageTitle.setText(videoItem.getLanguage());
        // The thumbnail name is appended to a fixed base address with no separator or encoding, so
        // it must already be a relative path under that base.
        String imgUrl = "http://media.example/public/" + videoItem.getThumbnail();

        BaseActivity.loadImage(activity, holder.mIVideoIvThumbVideo, imgUrl, R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses the same layout, so a single view type of 0 is enough.
        return 0;
    }

    @Override
    public int getItemCount()
    {
        // The list passed to the constructor must be non-null, or this throws on the first layout.
        return videoItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.iVideo_ivThumbVideo)
        ImageView mIVideoIvThumbVideo;

        @BindView(R.id.iVideo_txtVideoTitle)
        TextView mIVideoTxtVideoTitle;

        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        TextView mIVideoTxtCategoryAndViewCount;

        @BindView(R.id.iVideo_txtLanguageTitle)
        TextView mIVideoTxtLanguageTitle;
        private CardView adBannerView;
        RelativeLayout adContainer;

        ViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);


            // These use plain findViewById, so they stay null when the row layout lacks these ids,
            // unlike the annotated fields, which throw.
            adBannerView = itemView.findViewById(R.id.adbanner_related);
            adContainer = itemView.findViewById(R.id.native_ad_container_related);


            ButterKnife.bind(this, itemView);
        }
    }
}
