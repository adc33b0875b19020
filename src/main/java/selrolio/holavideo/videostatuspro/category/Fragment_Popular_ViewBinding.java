/*
 * Connects a Fragment_Popular to its inflated layout. It stores the required views, including the
 * floating button, in the fragment's fields and attaches a debounced click listener to that button
 * which calls onViewClicked. unbind sets each of those fields back to null and detaches the
 * listener. A second call throws because target is already cleared.
 */
package selrolio.holavideo.videostatuspro.category;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import videostatus.holavideo.videostatuspro.R;

public class Fragment_Popular_ViewBinding implements Unbinder {
  private Fragment_Popular target;

  private View fabHideShowView;

  public Fragment_Popular_ViewBinding(final Fragment_Popular target, View source) {
    this.target = target;

    View view;
    target.mFPopularRvPopularList = Utils.findRequiredViewAsType(source, R.id.fPopular_rvPopularList, "field 'mFPopularRvPopularList'", RecyclerView.class);
    target.mFPopularSrlPopularView = Utils.findRequiredViewAsType(source, R.id.fPopular_srlPopularView, "field 'mFPopularSrlPopularView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mFPopularRlMainView = Utils.findRequiredViewAsType(source, R.id.fPopular_rlMainView, "field 'mFPopularRlMainView'", RelativeLayout.class);
    // The floating button is looked up once and used both as the mAPopularFabHideShow field, cast
    // to FloatingActionButton, and as the click target; the description names both uses for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.fPopular_fabHideShow, "field 'mAPopularFabHideShow' and method 'onViewClicked'");
    target.mAPopularFabHideShow = Utils.castView(view, R.id.fPopular_fabHideShow, "field 'mAPopularFabHideShow'", FloatingActionButton.class);
    // Kept so unbind can remove the listener after the fragment's own field has been nulled.
    fabHideShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Popular target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFPopularRvPopularList = null;
    target.mFPopularSrlPopularView = null;
    target.mErrorView = null;
    target.mLoader = null;
    target.mFPopularRlMainView = null;
    target.mAPopularFabHideShow = null;

    // Clearing the listener drops the anonymous listener's captured reference to the fragment.
    fabHideShowView.setOnClickListener(null);
    fabHideShowView = null;
  }
}
