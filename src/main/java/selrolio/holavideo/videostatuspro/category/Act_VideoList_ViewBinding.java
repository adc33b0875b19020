/*
 * Fills Act_VideoList's @BindView fields and connects its @OnClick method when the activity calls
 * ButterKnife.bind. This works only because the fields and onClick are not private, since this
 * class assigns and calls them directly. Views are looked up in the same order the fields are
 * declared. The three clickable views are stored so that unbind can remove their listeners as well
 * as null out the fields.
 */
package selrolio.holavideo.videostatuspro.category;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import videostatus.holavideo.videostatuspro.R;

/**
 * Copies each view found by id in the layout into the activity's fields, and routes the three
 * clickable views to onClick. unbind undoes both.
 */
public class Act_VideoList_ViewBinding implements Unbinder {
    private Act_VideoList target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View viewSortByDownload;
    private View viewSortByNewAndOld;
    private View viewFabHideShow;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails at once with the
     * quoted field description, before any later field is set.
     */
    public Act_VideoList_ViewBinding(final Act_VideoList target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAVideoListRvVideoList = Utils.findRequiredViewAsType(source, R.id.aVideoList_rvVideoList, "field 'mAVideoListRvVideoList'", RecyclerView.class);
        target.mAVideoListSrlVideoView = Utils.findRequiredViewAsType(source, R.id.aVideoList_srlVideoView, "field 'mAVideoListSrlVideoView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
        target.imgArrowDownload = Utils.findRequiredViewAsType(source, R.id.imgArrowDownload, "field 'imgArrowDownload'", ImageView.class);
        target.imgArrowNewAndOld = Utils.findRequiredViewAsType(source, R.id.imgArrowNewAndOld, "field 'imgArrowNewAndOld'", ImageView.class);
        target.txtSortDownload = Utils.findRequiredViewAsType(source, R.id.txtSortDownload, "field 'txtSortDownload'", TextView.class);
        target.txtSortNewAndOld = Utils.findRequiredViewAsType(source, R.id.txtSortNewAndOld, "field 'txtSortNewAndOld'", TextView.class);
        // A single lookup serves both the field and the click listener, which is why the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.layoutSortByDownload, "field 'layoutSortByDownload' and method 'onClick'");
        target.layoutSortByDownload = Utils.castView(view, R.id.layoutSortByDownload, "field 'layoutSortByDownload'", LinearLayout.class);
        viewSortByDownload = view;
        // ButterKnife's debouncing listener drops another click that comes before the first one is
        // handled, so a quick double tap on a sort button starts one reload, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSortByNewAndOld, "field 'layoutSortByNewAndOld' and method 'onClick'");
        target.layoutSortByNewAndOld = Utils.castView(view, R.id.layoutSortByNewAndOld, "field 'layoutSortByNewAndOld'", LinearLayout.class);
        viewSortByNewAndOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.mAVideoListRlMainView = Utils.findRequiredViewAsType(source, R.id.aVideoList_rlMainView, "field 'mAVideoListRlMainView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow' and method 'onClick'");
        target.mAVideoListFabHideShow = Utils.castView(view, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow'", FloatingActionButton.class);
        viewFabHideShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Act_VideoList target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the null check above catches any later call.
        this.target = null;

        // Nulling the fields lets the views be collected with the activity. It is also why the
        // activity's callbacks check these fields for null.
        target.mToolbar = null;
        target.mAVideoListRvVideoList = null;
        target.mAVideoListSrlVideoView = null;
        target.mErrorView = null;
        target.mLoader = null;
        target.imgArrowDownload = null;
        target.imgArrowNewAndOld = null;
        target.txtSortDownload = null;
        target.txtSortNewAndOld = null;
        target.layoutSortByDownload = null;
        target.layoutSortByNewAndOld = null;
        target.searchView = null;
        target.mAVideoListRlMainView = null;
        target.mAVideoListFabHideShow = null;

        // Listeners are removed so the views no longer point back to the activity through onClick.
        viewSortByDownload.setOnClickListener(null);
        viewSortByDownload = null;
        viewSortByNewAndOld.setOnClickListener(null);
        viewSortByNewAndOld = null;
        viewFabHideShow.setOnClickListener(null);
        viewFabHideShow = null;
    }
}
