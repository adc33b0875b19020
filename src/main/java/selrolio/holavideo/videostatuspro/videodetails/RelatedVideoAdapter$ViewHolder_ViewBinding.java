/*
 * Binds the four views of a related-video row to the fields of RelatedVideoAdapter.ViewHolder and
 * clears them again on unbind. The constructor looks up each id under the row's root view and
 * casts it to the declared type. A missing id or a view of the wrong class throws during binding,
 * so the row layout must contain all four. unbind works only once: it drops its target before
 * nulling the fields, and a second call throws.
 */
package selrolio.holavideo.videostatuspro.videodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import videostatus.holavideo.videostatuspro.R;

public class RelatedVideoAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private RelatedVideoAdapter.ViewHolder target;

    public RelatedVideoAdapter$ViewHolder_ViewBinding(RelatedVideoAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
        target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
        target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
        target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtLanguageTitle, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        RelatedVideoAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a repeated unbind reaches the exception above instead
        // of nulling the fields a second time.
        this.target = null;

        target.mIVideoIvThumbVideo = null;
        target.mIVideoTxtVideoTitle = null;
        target.mIVideoTxtCategoryAndViewCount = null;
        target.mIVideoTxtLanguageTitle = null;
    }
}
