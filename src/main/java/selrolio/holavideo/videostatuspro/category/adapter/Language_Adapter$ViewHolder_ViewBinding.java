/*
 * Sets the single title TextView of a Language_Adapter.ViewHolder from its row view and nulls it
 * on unbind.
 */
package selrolio.holavideo.videostatuspro.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class Language_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Language_Adapter.ViewHolder target;

    public Language_Adapter$ViewHolder_ViewBinding(Language_Adapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or the view is not a TextView.
        target.mILanguageTxtTitle = Utils.findRequiredViewAsType(source, R.id.iLanguage_txtLangTitle, "field 'mILanguageTxtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        Language_Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field means a repeated unbind reaches the exception above.
        this.target = null;
        target.mILanguageTxtTitle = null;
    }
}
