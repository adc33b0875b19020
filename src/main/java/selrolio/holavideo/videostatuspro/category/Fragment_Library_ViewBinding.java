/*
 * Connects a Fragment_Library to its inflated layout. The constructor stores the required ad
 * container in the fragment and gives the watch-history and download labels debounced click
 * listeners that both call the fragment's onViewClicked with the tapped view, so the fragment
 * tells the two labels apart by view. unbind reverses this wiring and may run only once per
 * binding.
 */
package selrolio.holavideo.videostatuspro.category;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class Fragment_Library_ViewBinding implements Unbinder {
  private Fragment_Library target;

  private View watchHistoryView;

  private View downloadView;

  public Fragment_Library_ViewBinding(final Fragment_Library target, View source) {
    this.target = target;

    View view;
    target.rectangleAdContainer = Utils.findRequiredViewAsType(source, R.id.rectangleAdContainer, "field 'rectangleAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fLibrary_lblWatchHistory, "method 'onViewClicked'");
    watchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fLibrary_lblDownload, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Library target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rectangleAdContainer = null;

    watchHistoryView.setOnClickListener(null);
    watchHistoryView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
