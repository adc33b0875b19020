/*
 * Shows a feed of videos in a single row layout that also holds a native ad slot.
 * onCreateViewHolder delegates to newViewHolder to inflate the row, and onBindViewHolder casts the
 * holder and forwards to bindVideoHolder. That method first shows or hides the row's ad card and
 * starts an asynchronous ad load where needed. It then writes the video's title, category with
 * view count, language and thumbnail. The list is typed as Object, but each element must be a
 * VideoData.VideoItem or the cast during binding throws.
 */
package selrolio.holavideo.videostatuspro.category.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

public class Video_Adapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<Object> videos;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView adCard;
        RelativeLayout adContainer;
        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.iVideo_ivThumbVideo)
        ImageView mIVideoIvThumbVideo;
        @BindView(R.id.iVideo_lblVideoOfTheDay)
        TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.iVideo_txtLanguageTitle)
        TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.iVideo_txtVideoTitle)
        TextView mIVideoTxtVideoTitle;
        /**
         * Replaced on each bind at an ad position; the listener reads this field when the load
         * completes.
         */
        private NativeAd nativeAd;

        ViewHolder(View itemView) {
            super(itemView);
            this.adCard = itemView.findViewById(R.id.adbanner);
            this.adContainer = itemView.findViewById(R.id.native_ad_container);
            ButterKnife.bind(this, itemView);
        }
    }

    public Video_Adapter(Activity activity, ArrayList<Object> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base implementation returns 0 for every position, so ads and videos share one layout
        // and newViewHolder can ignore viewType.
        return super.getItemViewType(position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_video_new, parent, false));
    }

    public void bindVideoHolder(final ViewHolder holder, int position) {
        // Every fifth item, except the first, also shows a native ad.
        if (position % 5 != 0 || position == 0) {
            // Hiding explicitly matters because holders are recycled: a holder that showed an ad
            // at position 5 may be rebound at position 7. Positions 0 to 4 and 6 to 9 hide the
            // card, while 5 and 10 show it.
            holder.adCard.setVisibility(View.GONE);
        } else {
            try {
                holder.adCard.setVisibility(View.VISIBLE);
                // A new ad object is built on every such bind, with the placement id taken from
                // the fb_native string resource.
                holder.nativeAd = new NativeAd(this.activity, this.activity.getString(R.string.fb_native));
                holder.nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        View adView = NativeAdView.render(Video_Adapter.this.activity, holder.nativeAd, NativeAdView.Type.HEIGHT_300, new NativeAdViewAttributes().setBackgroundColor(Color.LTGRAY).setTitleTextColor(Color.WHITE).setButtonColor(Color.CYAN));
                        // Runs only after loadAd succeeds. The rendered view replaces any ad an
                        // earlier bind left in the card made visible above.
                        holder.adContainer.removeAllViews();
                        holder.adContainer.addView(adView);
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
                // loadAd returns before the ad arrives; onAdLoaded fills the container later, and
                // a failure goes to the empty onError, which leaves the container as it was.
                holder.nativeAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VideoData.VideoItem videoItem = (VideoData.VideoItem) this.videos.get(position);
        holder.mIVideoTxtVideoTitle.setText(videoItem.getTitle());
        // For a category of Comedy with 1200 views, this shows Comedy, a bullet, then 1200 views.
        holder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", videoItem.getCategory(), videoItem.getViews()));
        holder.mIVideoTxtLanguageTitle.setText(videoItem.getLanguage());
        // The thumbnail path is appended to a fixed URL prefix, so getThumbnail must be relative;
        // the same drawable is passed for both of the last two arguments.
        BaseActivity.loadImage(this.activity, holder.mIVideoIvThumbVideo, "http://cdn.example/public/" + videoItem.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        bindVideoHolder((ViewHolder) holder, position);
    }
}
