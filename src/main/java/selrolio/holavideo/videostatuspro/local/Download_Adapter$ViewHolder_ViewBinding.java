/*
 * Connects the eight view fields of one Download_Adapter.ViewHolder to views found by id in a row
 * view, and releases them in unbind. Each lookup uses findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails while the holder is being built, not later at bind time. The quoted
 * field name in each call shows up in that error message. unbind may run only once per binding
 * object.
 */
package selrolio.holavideo.videostatuspro.local;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class Download_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Download_Adapter.ViewHolder target;

  public Download_Adapter$ViewHolder_ViewBinding(Download_Adapter.ViewHolder target, View source) {
    this.target = target;

    // These eight ids must all exist in the row layout the adapter inflates. Otherwise every new
    // holder throws from this constructor.
    target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
    target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.iVideo_lblVideoOfTheDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
    target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.iVideo_flVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
    target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
    target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
    target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtLanguageTitle, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    target.mIVideoIvShareWhatsappListItem = Utils.findRequiredViewAsType(source, R.id.iVideo_ivShareWhatsappListItem, "field 'mIVideoIvShareWhatsappListItem'", ImageView.class);
    target.mIVideoIvDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivDeleteVideo, "field 'mIVideoIvDeleteVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    Download_Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the row views themselves are left as they are.
    target.mIVideoIvThumbVideo = null;
    target.mIVideoLblVideoOfTheDay = null;
    target.mIVideoFlVideoThumbImgHolder = null;
    target.mIVideoTxtVideoTitle = null;
    target.mIVideoTxtCategoryAndViewCount = null;
    target.mIVideoTxtLanguageTitle = null;
    target.mIVideoIvShareWhatsappListItem = null;
    target.mIVideoIvDeleteVideo = null;
  }
}
