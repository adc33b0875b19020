/*
 * Assigns a Category_Adapter.ViewHolder's logo and title view fields from its inflated row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class from
 * the holder's binary name plus _ViewBinding.
 */
package selrolio.holavideo.videostatuspro.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class Category_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Category_Adapter.ViewHolder target;

    public Category_Adapter$ViewHolder_ViewBinding(Category_Adapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type; the quoted
        // string names the field in that error.
        target.mICategoryIvCategoryLogo = Utils.findRequiredViewAsType(source, R.id.iCategory_ivCategoryLogo, "field 'mICategoryIvCategoryLogo'", ImageView.class);
        target.mICategoryTxtCategoryTitle = Utils.findRequiredViewAsType(source, R.id.iCategory_txtCategoryTitle, "field 'mICategoryTxtCategoryTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        Category_Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind hit the exception above.
        this.target = null;
        target.mICategoryIvCategoryLogo = null;
        target.mICategoryTxtCategoryTitle = null;
    }
}
