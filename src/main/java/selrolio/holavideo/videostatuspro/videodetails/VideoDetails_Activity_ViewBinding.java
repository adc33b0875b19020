/*
 * Connects VideoDetails_Activity's view fields and click handling to its layout. The constructor
 * finds eighteen views by id and stores them in the activity's fields, then attaches a click
 * listener to thirteen views, and every listener calls the activity's onViewClicked. Three of
 * those clickable views are also stored as activity fields; the other ten are kept only in this
 * class, so unbind can remove their listeners later. unbind nulls every field, detaches all
 * thirteen listeners and can run only once.
 */
package selrolio.holavideo.videostatuspro.videodetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;

import selrolio.holavideo.videostatuspro.utils.Loader;

import videostatus.holavideo.videostatuspro.R;

public class VideoDetails_Activity_ViewBinding implements Unbinder
{
    /**
     * target is non-null from construction until the first unbind, and unbind uses its null state
     * to refuse a second call.
     */
    private VideoDetails_Activity target;

    /**
     * Each of these thirteen fields keeps one clickable view so that unbind can remove its
     * listener, even when the activity has no field for that view.
     */
    private View viewShareWhatsapp;
    private View viewDownloadVideo;
    private View viewErrorRetry;
    private View viewHome;
    private View viewOverflowMenu;
    private View viewBack;
    private View viewCancelDownload;
    private View viewInstagram;
    private View viewFacebook;
    private View viewMessenger;
    private View viewHike;
    private View viewShare;
    private View viewShareLink;

    public VideoDetails_Activity_ViewBinding(final VideoDetails_Activity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class, so the layout must contain every id bound in this constructor.
        target.mADetailsTxtVideoTitleDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtVideoTitleDetails, "field 'mADetailsTxtVideoTitleDetails'", TextView.class);
        target.mADetailsTxtCategoryAndViewCountDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtCategoryAndViewCountDetails, "field 'mADetailsTxtCategoryAndViewCountDetails'", TextView.class);
        // The description string names both the field and the handler, so the thrown error shows
        // what needed this id; findRequiredView returns a plain View, which castView then narrows.
        View view = Utils.findRequiredView(source, R.id.aDetails_ivShareWhatsapp, "field 'mADetailsIvShareWhatsapp' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, and then every binding below this
        // point is left unset.
        target.mADetailsIvShareWhatsapp = Utils.castView(view, R.id.aDetails_ivShareWhatsapp, "field 'mADetailsIvShareWhatsapp'", ImageView.class);
        viewShareWhatsapp = view;
        // DebouncingOnClickListener forwards clicks to doClick and drops a repeat click that
        // arrives before the previous one has been released, so a fast double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every listener calls the same method with the clicked view, so onViewClicked has
                // to tell the thirteen views apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // The local variable view is reused for each clickable lookup; it is copied into its own
        // field before the next reassignment, and unbind depends on that copy.
        view = Utils.findRequiredView(source, R.id.aDetails_ivDownloadVideoDetails, "field 'mADetailsIvDownloadVideoDetails' and method 'onViewClicked'");
        target.mADetailsIvDownloadVideoDetails = Utils.castView(view, R.id.aDetails_ivDownloadVideoDetails, "field 'mADetailsIvDownloadVideoDetails'", ImageView.class);
        viewDownloadVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mADetailsTxtDownloadingTextDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtDownloadingTextDetails, "field 'mADetailsTxtDownloadingTextDetails'", TextView.class);
        target.mProgressBarDownloadNumber = Utils.findRequiredViewAsType(source, R.id.progressBarDownloadNumber, "field 'mProgressBarDownloadNumber'", NumberProgressBar.class);
        target.mADetailsLlProgress = Utils.findRequiredViewAsType(source, R.id.aDetails_llProgress, "field 'mADetailsLlProgress'", LinearLayout.class);
        // Only the RecyclerView reference is stored; nothing here sets its adapter or its layout
        // manager.
        target.mADetailsRvRelatedList = Utils.findRequiredViewAsType(source, R.id.aDetails_rvRelatedList, "field 'mADetailsRvRelatedList'", RecyclerView.class);
        target.mProgressBarRelated = Utils.findRequiredViewAsType(source, R.id.progressBarRelated, "field 'mProgressBarRelated'", ProgressBar.class);
        // The retry Button is bound both as an activity field and as a click source, so it appears
        // in both halves of unbind.
        view = Utils.findRequiredView(source, R.id.btnErrorRetry, "field 'mBtnErrorRetry' and method 'onViewClicked'");
        target.mBtnErrorRetry = Utils.castView(view, R.id.btnErrorRetry, "field 'mBtnErrorRetry'", Button.class);
        viewErrorRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mADetailsLlScrollContainer = Utils.findRequiredViewAsType(source, R.id.aDetails_llScrollContainer, "field 'mADetailsLlScrollContainer'", LinearLayout.class);
        target.mADetailsLlDownloadView = Utils.findRequiredViewAsType(source, R.id.aDetails_llDownloadView, "field 'mADetailsLlDownloadView'", LinearLayout.class);
        target.mADetailsLlMainView = Utils.findRequiredViewAsType(source, R.id.aDetails_llMainView, "field 'mADetailsLlMainView'", RelativeLayout.class);
        target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layoutShare, "field 'mLayoutShare'", LinearLayout.class);
        // Loader's own constructor has already inflated and bound its children during layout
        // inflation, so this lookup returns a fully built loader.
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
        target.mADetailsScrollContainer = Utils.findRequiredViewAsType(source, R.id.aDetails_ScrollContainer, "field 'mADetailsScrollContainer'", ScrollView.class);
        target.mADetailsLlMenuView = Utils.findRequiredViewAsType(source, R.id.aDetails_llMenuView, "field 'mADetailsLlMenuView'", LinearLayout.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container_relateds, "field 'nativeAdContainer'", LinearLayout.class);
        // From here on the views are wired only for clicks: the description names just the method,
        // and the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.aDetails_llHome, "method 'onViewClicked'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aDetails_flOverFlowMenu, "method 'onViewClicked'");
        viewOverflowMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aDetails_llBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aDetails_ivCancelDownload, "method 'onViewClicked'");
        viewCancelDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The six views from here to the end are wired the same way; adding another one means
        // adding a View field, a lookup block like this one and the matching two lines in unbind.
        view = Utils.findRequiredView(source, R.id.imgInstragramAction, "method 'onViewClicked'");
        viewInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFacebookAction, "method 'onViewClicked'");
        viewFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgMessengerAction, "method 'onViewClicked'");
        viewMessenger = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgHikeAction, "method 'onViewClicked'");
        viewHike = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgShareAction, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The last clickable view; after this block all thirteen listener fields are set, and
        // unbind expects every one of them to be non-null.
        view = Utils.findRequiredView(source, R.id.imgShareLinkAction, "method 'onViewClicked'");
        viewShareLink = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: first the activity's eighteen fields are nulled, then the thirteen
     * listeners are detached and their views released.
     */
    @Override
    public void unbind()
    {
        VideoDetails_Activity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind throw above instead of
        // working on fields that are already null.
        this.target = null;

        // Once these are null, the activity must not touch the bound views; any use after unbind
        // fails with a NullPointerException.
        target.mADetailsTxtVideoTitleDetails = null;
        target.mADetailsTxtCategoryAndViewCountDetails = null;
        target.mADetailsIvShareWhatsapp = null;
        target.mADetailsIvDownloadVideoDetails = null;
        target.mADetailsTxtDownloadingTextDetails = null;
        target.mProgressBarDownloadNumber = null;
        target.mADetailsLlProgress = null;
        target.mADetailsRvRelatedList = null;
        target.mProgressBarRelated = null;
        target.mBtnErrorRetry = null;
        target.mADetailsLlScrollContainer = null;
        target.mADetailsLlDownloadView = null;
        target.mADetailsLlMainView = null;
        target.mLayoutShare = null;
        target.mLoader = null;
        target.mADetailsScrollContainer = null;
        target.mADetailsLlMenuView = null;
        target.nativeAdContainer = null;

        // Listeners are removed too, because each anonymous listener keeps a reference to the
        // activity through target, and a view that outlives unbind would otherwise keep the
        // activity reachable.
        viewShareWhatsapp.setOnClickListener(null);
        viewShareWhatsapp = null;
        viewDownloadVideo.setOnClickListener(null);
        viewDownloadVideo = null;
        viewErrorRetry.setOnClickListener(null);
        viewErrorRetry = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewOverflowMenu.setOnClickListener(null);
        viewOverflowMenu = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCancelDownload.setOnClickListener(null);
        viewCancelDownload = null;
        viewInstagram.setOnClickListener(null);
        viewInstagram = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewMessenger.setOnClickListener(null);
        viewMessenger = null;
        viewHike.setOnClickListener(null);
        viewHike = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        // With the last pair cleared, this binding holds no views or listeners, and the activity
        // it served is no longer referenced from here.
        viewShareLink.setOnClickListener(null);
        viewShareLink = null;
    }
}
