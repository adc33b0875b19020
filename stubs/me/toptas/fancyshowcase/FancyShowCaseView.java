// Stand-in for the showcase library's guide overlay (me.toptas.fancyshowcase.FancyShowCaseView):
// a FrameLayout laid over the whole activity (added to its decor view) in a semi-transparent
// colour, outlining one view and showing a title next to it. A tap anywhere removes it.
// The overlay's content description is its title.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {
    public static class Builder {
        private final Activity activity;
        private String title = "";
        private int backgroundColor = Color.BLACK;
        private int cornerRadiusDp;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The title shown next to the focused view. */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** The overlay colour; it is drawn semi-transparent whatever alpha it has. */
        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Corner radius, in dp, of the outline around a ROUNDED_RECTANGLE focus. */
        public Builder roundRectRadius(int cornerRadiusDp) {
            this.cornerRadiusDp = cornerRadiusDp;
            return this;
        }

        /** The view the guide points at. */
        public Builder focusOn(View focusView) {
            this.focusView = focusView;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            this.focusShape = focusShape;
            return this;
        }

        /** Builds the guide; show() puts it on screen. */
        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }

    private static final int OVERLAY_ALPHA = 0xD9; // 85 %

    private final Activity activity;
    private final String title;
    private final View focusView;
    private final FocusShape focusShape;
    private final float cornerRadius;
    private final TextView titleView;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable dismissListener;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        title = builder.title;
        focusView = builder.focusView;
        focusShape = builder.focusShape;
        cornerRadius = dp(builder.cornerRadiusDp);

        setBackgroundColor((builder.backgroundColor & 0x00FFFFFF) | (OVERLAY_ALPHA << 24));
        setContentDescription(title);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> dismiss());

        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        outline.setStrokeWidth(dp(3));

        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getTitle() {
        return title;
    }

    /** Called once, after this guide is dismissed (used by FancyShowCaseQueue). */
    public void setDismissListener(Runnable listener) {
        dismissListener = listener;
    }

    /** Lays the overlay over the whole activity window. */
    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay, then tells the dismiss listener. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        Runnable listener = dismissListener;
        dismissListener = null;
        if (listener != null) {
            listener.run();
        }
    }

    /** Places the title below the focused view, or above it when the view is in the lower half. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF focus = focusBounds();
        int margin = (int) dp(16);
        int titleHeight = titleView.getMeasuredHeight();
        int titleTop;
        if (focus == null) {
            titleTop = (getHeight() - titleHeight) / 2;
        } else if (focus.centerY() < getHeight() / 2f) {
            titleTop = (int) focus.bottom + margin;
        } else {
            titleTop = (int) focus.top - margin - titleHeight;
        }
        titleView.layout(margin, titleTop, margin + titleView.getMeasuredWidth(), titleTop + titleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF focus = focusBounds();
        if (focus == null) {
            return;
        }
        if (focusShape == FocusShape.CIRCLE) {
            float radius = Math.max(focus.width(), focus.height()) / 2;
            canvas.drawCircle(focus.centerX(), focus.centerY(), radius, outline);
        } else {
            canvas.drawRoundRect(focus, cornerRadius, cornerRadius, outline);
        }
    }

    /** The focused view's bounds in this overlay's coordinates, with some room around it. */
    private RectF focusBounds() {
        if (focusView == null) {
            return null;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        focusView.getLocationInWindow(target);
        getLocationInWindow(self);
        float x = target[0] - self[0];
        float y = target[1] - self[1];
        RectF bounds = new RectF(x, y, x + focusView.getWidth(), y + focusView.getHeight());
        bounds.inset(-dp(8), -dp(8));
        return bounds;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
