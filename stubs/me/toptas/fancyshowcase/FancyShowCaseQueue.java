// Stand-in for the showcase library's queue of guides: shows its FancyShowCaseViews one at a
// time, each after the previous one is dismissed.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> pending = new ArrayDeque<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCase) {
        pending.add(showCase);
        return this;
    }

    /** Shows the next showcase; when it is dismissed, the one after it. */
    public void show() {
        FancyShowCaseView next = pending.poll();
        if (next != null) {
            next.setDismissListener(this::show);
            next.show();
        }
    }
}
