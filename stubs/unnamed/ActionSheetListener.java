// Stand-in for the action sheet library's listener: told when the sheet shows, when a row is
// picked, and when the sheet goes away (code: ActionSheet.DISMISS_CANCELED or
// ActionSheet.DISMISS_ITEM_SELECTED). The sheet carries no tag, so tag is always null.
package unnamed;

import android.view.MenuItem;

public interface ActionSheetListener {
    void onShow(ActionSheet actionSheet, Object tag);

    void onItemSelected(ActionSheet actionSheet, MenuItem item, Object tag);

    void onDismiss(ActionSheet actionSheet, Object tag, int code);
}
