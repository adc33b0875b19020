/*
 * Draws a 90-degree arc and moves its start angle 8 degrees per frame, so one full turn takes 45
 * frames. Each onDraw schedules the next frame only while the view is shown, so spinning stops on
 * its own when the view is hidden and resumes only when something redraws it.
 */
package selrolio.holavideo.videostatuspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indeterminate progress indicator: a quarter arc that turns a little on every frame while the
 * view is shown.
 */
public class SimpleArcLoader extends View
{
    private static final int ARC_COLOR = 0xFF3F51B5;
    private static final float SWEEP = 90f;
    private static final float STEP = 8f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mStartAngle;

    public SimpleArcLoader(Context context)
    {
        super(context);
        this.init();
    }

    public SimpleArcLoader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
    }

    private void init()
    {
        // Converts 4 dp to pixels, for example 8 px on a density-2 screen.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(ARC_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The bounds are inset by half the stroke on each side, so the stroke's outer edge stays
        // inside the padded area instead of being clipped.
        float inset = mPaint.getStrokeWidth() / 2;
        mBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(mBounds, mStartAngle, SWEEP, false, mPaint);

        // Keep turning only while the view (and every parent) is shown.
        if (isShown())
        {
            // The modulo keeps the angle between 0 and 352; for example, 352 + 8 gives 0.
            mStartAngle = (mStartAngle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
