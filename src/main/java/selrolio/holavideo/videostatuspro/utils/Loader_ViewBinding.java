/*
 * Fills Loader's three view fields from the given source view and clears them on unbind; a missing
 * id or a view of the wrong class makes the constructor throw. unbind drops its target before
 * nulling the fields, so only the first call succeeds and any later call throws
 * IllegalStateException.
 */
package selrolio.holavideo.videostatuspro.utils;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selrolio.holavideo.videostatuspro.widget.SimpleArcLoader;

import videostatus.holavideo.videostatuspro.R;

public class Loader_ViewBinding implements Unbinder
{
    private Loader target;

    public Loader_ViewBinding(Loader target, View source)
    {
        this.target = target;

        target.mflContainer = Utils.findRequiredView(source, R.id.loader_flContainer, "field 'mflContainer'");
        target.mprogressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mprogressBar'", SimpleArcLoader.class);
        target.mLoaderBG = Utils.findRequiredViewAsType(source, R.id.loader_llView, "field 'mLoaderBG'", CardView.class);
    }

    @Override
    public void unbind()
    {
        Loader target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mflContainer = null;
        target.mprogressBar = null;
        target.mLoaderBG = null;
    }
}
