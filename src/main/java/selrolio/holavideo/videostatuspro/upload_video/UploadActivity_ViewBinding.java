/*
 * Connects UploadActivity's view fields to views found under a given root and sends clicks on
 * three views to onViewClicked; unbind undoes this. The constructor has to run before the activity
 * reads any bound field. unbind can succeed once per instance, and a second call throws.
 */
package selrolio.holavideo.videostatuspro.upload_video;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selrolio.holavideo.videostatuspro.utils.Loader;

import videostatus.holavideo.videostatuspro.R;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View viewSelectVideo;

  private View viewVideoUpload;

  private View viewSelectImage;

  /**
   * Each findRequired lookup fails when the view is missing or has the wrong type. The quoted
   * description names the field or method in that error message.
   */
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAUploadEdtUserName = Utils.findRequiredViewAsType(source, R.id.aUpload_edtUserName, "field 'mAUploadEdtUserName'", EditText.class);
    target.mAUploadEdtEmail = Utils.findRequiredViewAsType(source, R.id.aUpload_edtEmail, "field 'mAUploadEdtEmail'", EditText.class);
    target.mAUploadEdtVideoTitle = Utils.findRequiredViewAsType(source, R.id.aUpload_edtVideoTitle, "field 'mAUploadEdtVideoTitle'", EditText.class);
    target.mAUploadSpLanguage = Utils.findRequiredViewAsType(source, R.id.aUpload_spLanguage, "field 'mAUploadSpLanguage'", Spinner.class);
    // The select-video view is both a field and a click source, so it is looked up once and then
    // cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.aUpload_flSelectVideo, "field 'mAUploadFlSelectVideo' and method 'onViewClicked'");
    target.mAUploadFlSelectVideo = Utils.castView(view, R.id.aUpload_flSelectVideo, "field 'mAUploadFlSelectVideo'", FrameLayout.class);
    viewSelectVideo = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mAUploadRlMainView = Utils.findRequiredViewAsType(source, R.id.aUpload_rlMainView, "field 'mAUploadRlMainView'", RelativeLayout.class);
    target.mAUploadLblFileName = Utils.findRequiredViewAsType(source, R.id.aUpload_lblFileName, "field 'mAUploadLblFileName'", TextView.class);
    target.mAUploadLblThumbnailName = Utils.findRequiredViewAsType(source, R.id.aUpload_lblThumbnailName, "field 'mAUploadLblThumbnailName'", TextView.class);
    // The upload and select-image views are not stored on the activity. They are kept only here so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.aUpload_llVideoUpload, "method 'onViewClicked'");
    viewVideoUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aUpload_flSelectImage, "method 'onViewClicked'");
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    // target is cleared before anything else, which is what makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAUploadEdtUserName = null;
    target.mAUploadEdtEmail = null;
    target.mAUploadEdtVideoTitle = null;
    target.mAUploadSpLanguage = null;
    target.mAUploadFlSelectVideo = null;
    target.mLoader = null;
    target.mAUploadRlMainView = null;
    target.mAUploadLblFileName = null;
    target.mAUploadLblThumbnailName = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    viewSelectVideo.setOnClickListener(null);
    viewSelectVideo = null;
    viewVideoUpload.setOnClickListener(null);
    viewVideoUpload = null;
    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
  }
}
