// Stand-in for the action sheet library: a bottom sheet dialog listing one row per visible item of
// a Menu (title, with the item's icon at its start). Tapping a row reports the item and closes
// the sheet.
package unnamed;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {
    /** onDismiss code: closed without picking a row (back, tap outside). */
    public static final int DISMISS_CANCELED = 0;
    /** onDismiss code: closed because a row was picked. */
    public static final int DISMISS_ITEM_SELECTED = 1;

    public static class Builder {
        private final Context context;
        private Menu menu;
        private ActionSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMenu(Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(context, menu, listener);
            sheet.show();
            return sheet;
        }
    }

    private final BottomSheetDialog dialog;
    private final ActionSheetListener listener;
    private int dismissCode = DISMISS_CANCELED;

    private ActionSheet(Context context, Menu menu, ActionSheetListener listener) {
        this.listener = listener;
        dialog = new BottomSheetDialog(context);

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setOnClickListener(v -> select(item));
            rows.addView(row);
        }
        dialog.setContentView(rows);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss(this, null, dismissCode);
            }
        });
    }

    private void show() {
        dialog.show();
        if (listener != null) {
            listener.onShow(this, null);
        }
    }

    private void select(MenuItem item) {
        dismissCode = DISMISS_ITEM_SELECTED;
        if (listener != null) {
            listener.onItemSelected(this, item, null);
        }
        dialog.dismiss();
    }
}
