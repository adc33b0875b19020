/*
 * Shows an image, a title, a subtitle and a retry button inflated from layout_error_view, and
 * offers a setter for each. Both constructors run initView, so the child views exist before any
 * setter is called.
 */
package selrolio.holavideo.videostatuspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import videostatus.holavideo.videostatuspro.R;

/**
 * Full-area message for empty or failed screens: an image, a title, a subtitle and a retry button.
 * The retry button calls the listener set with setOnRetryListener.
 */
public class ErrorView extends LinearLayout
{
    public interface RetryListener
    {
        void onRetry();
    }

    private ImageView mImage;
    private TextView mTitle;
    private TextView mSubtitle;
    private Button mRetryButton;
    private RetryListener mRetryListener;

    public ErrorView(Context context)
    {
        super(context);
        this.initView(context);
    }

    public ErrorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * Inflates layout_error_view as this view's only child and looks up its views.
     */
    private void initView(Context ctx)
    {
        setOrientation(VERTICAL);
        // attachToRoot set to true makes the layout's views children of this LinearLayout, which
        // is why findViewById below finds them.
        LayoutInflater.from(ctx).inflate(R.layout.layout_error_view, this, true);

        mImage = findViewById(R.id.errorView_ivImage);
        mTitle = findViewById(R.id.errorView_txtTitle);
        mSubtitle = findViewById(R.id.errorView_txtSubtitle);
        mRetryButton = findViewById(R.id.errorView_btnRetry);

        mRetryButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks before a listener is set do nothing.
                if (mRetryListener != null)
                    mRetryListener.onRetry();
            }
        });
    }

    public void setOnRetryListener(RetryListener listener)
    {
        mRetryListener = listener;
    }

    /** Shows the given drawable, making the image visible. */
    public void setImage(int drawableRes)
    {
        mImage.setImageResource(drawableRes);
        mImage.setVisibility(VISIBLE);
    }

    /**
     * Unlike setImage, this leaves the drawable as it is; SearchVideoActivity hides the image this
     * way.
     */
    public void setImageVisibility(int visibility)
    {
        mImage.setVisibility(visibility);
    }

    /**
     * Takes a string resource id, while setTitle(String) takes literal text.
     */
    public void setTitle(int stringRes)
    {
        mTitle.setText(stringRes);
    }

    public void setTitle(String title)
    {
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle)
    {
        mSubtitle.setText(subtitle);
    }

    public void setRetryButtonText(int stringRes)
    {
        mRetryButton.setText(stringRes);
    }

    public void setRetryButtonText(String text)
    {
        mRetryButton.setText(text);
    }

    public void setRetryVisible(boolean visible)
    {
        // Uses GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
        mRetryButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
