/*
 * Connects the four view fields of Privacy_Policy_Activity to views in its layout and clears them
 * again. Each lookup is by id under the source view and must find a view of the stated type;
 * otherwise the quoted field name appears in the thrown error. unbind nulls every field and the
 * target reference, so it can succeed only once.
 */
package selrolio.holavideo.videostatuspro;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import videostatus.holavideo.videostatuspro.R;

public class Privacy_Policy_Activity_ViewBinding implements Unbinder {
  private Privacy_Policy_Activity target;

  public Privacy_Policy_Activity_ViewBinding(Privacy_Policy_Activity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAPrivacyWvPrivacy = Utils.findRequiredViewAsType(source, R.id.aPrivacy_wvPrivacy, "field 'mAPrivacyWvPrivacy'", WebView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    Privacy_Policy_Activity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAPrivacyWvPrivacy = null;
    target.mErrorView = null;
    target.mLoader = null;
  }
}
