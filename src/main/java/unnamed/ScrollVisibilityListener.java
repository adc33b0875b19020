package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onHide when the list scrolls down past a small distance and onShow when it scrolls back
 * up or reaches the top, for a button that floats over the list.
 */
public abstract class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    private final LinearLayoutManager layoutManager;
    private int scrolled;
    private boolean visible = true;

    public ScrollVisibilityListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager.findFirstVisibleItemPosition() == 0 && !visible) {
            show();
        } else if (scrolled > THRESHOLD && visible) {
            visible = false;
            scrolled = 0;
            onHide();
        } else if (scrolled < -THRESHOLD && !visible) {
            show();
        }
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrolled += dy;
        }
    }

    private void show() {
        visible = true;
        scrolled = 0;
        onShow();
    }

    public abstract void onShow();

    public abstract void onHide();
}
