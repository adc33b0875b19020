/*
 * A RelativeLayout that inflates a loader layout into itself, binds a container view, a
 * SimpleArcLoader and a CardView through ButterKnife, and sends background color changes to that
 * card. Every constructor ends in initView, so the children and bound fields exist as soon as the
 * view is built, whether from code or from XML.
 */
package selrolio.holavideo.videostatuspro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import selrolio.holavideo.videostatuspro.widget.SimpleArcLoader;


import videostatus.holavideo.videostatuspro.R;

public class Loader extends RelativeLayout
{
    @BindView(R.id.loader_flContainer)
    View mflContainer;

    @BindView(R.id.progressBar)
    SimpleArcLoader mprogressBar;

    @BindView(R.id.loader_llView)
    CardView mLoaderBG;

    public Loader(Context context)
    {
        super(context);
        this.initView(context, null);
    }

    public Loader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public Loader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs);
    }

    /**
     * Inflates the loader layout, binds its views and reads the styled attributes.
     *
     * @param ctx   The ctx
     * @param attrs The attrs
     */
    private void initView(Context ctx, AttributeSet attrs)
    {
        // attachToRoot is true, so the layout's children are added under this view;
        // ButterKnife.bind must come after this, or it finds none of the ids and throws.
        LayoutInflater.from(ctx).inflate(R.layout.layout_loader, this, true);

        ButterKnife.bind(this);

        if (attrs != null)
        {
            // Attributes are read only when the view comes from XML, and the TypedArray is
            // recycled before returning.
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.Loader);

            for (int i = 0; i < a.length(); ++i)
            {
                a.getIndex(i);
            }
            a.recycle();
        }
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // The color goes to the bound card rather than to this outer layout, so mLoaderBG must
        // already be bound when this is called.
        mLoaderBG.setBackgroundColor(color);
    }

    @Override
    public boolean isInEditMode()
    {
        return true;
    }

}
