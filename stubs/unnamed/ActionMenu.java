// Stand-in for the action sheet library's menu: a plain android.view.Menu (the support library's
// MenuBuilder) that the app fills with add(...).setIcon(...) and hands to ActionSheet.Builder.
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

public class ActionMenu extends MenuBuilder {
    public ActionMenu(Context context) {
        super(context);
    }
}
