/*
 * Connects SplashActivity's root layout field to the view with the matching id and clears it
 * again; the lookup requires a RelativeLayout, and unbind can succeed only once.
 */
package selrolio.holavideo.videostatuspro;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mASplashRlMainView = Utils.findRequiredViewAsType(source, R.id.aSplash_rlMainView, "field 'mASplashRlMainView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASplashRlMainView = null;
  }
}
