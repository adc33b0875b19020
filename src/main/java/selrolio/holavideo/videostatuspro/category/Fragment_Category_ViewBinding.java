/*
 * Assigns Fragment_Category's @BindView fields from the inflated layout and clears them again on
 * unbind. The constructor finds each view by id and casts it to the field's type, and
 * ButterKnife.bind hands back an instance as the fragment's Unbinder. unbind sets the same five
 * fields to null and can run only once.
 */
package selrolio.holavideo.videostatuspro.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import videostatus.holavideo.videostatuspro.R;

public class Fragment_Category_ViewBinding implements Unbinder {
  private Fragment_Category target;

  public Fragment_Category_ViewBinding(Fragment_Category target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name goes into that message.
    target.mFCategoryRvLanguage = Utils.findRequiredViewAsType(source, R.id.fCategory_rvLanguage, "field 'mFCategoryRvLanguage'", RecyclerView.class);
    target.mFCategoryRvCategory = Utils.findRequiredViewAsType(source, R.id.fCategory_rvCategory, "field 'mFCategoryRvCategory'", RecyclerView.class);
    target.mFCategoryRlMainView = Utils.findRequiredViewAsType(source, R.id.fCategory_rlMainView, "field 'mFCategoryRlMainView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    Fragment_Category target = this.target;
    // A second unbind is rejected, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFCategoryRvLanguage = null;
    target.mFCategoryRvCategory = null;
    target.mFCategoryRlMainView = null;
    target.mErrorView = null;
    target.mLoader = null;
  }
}
