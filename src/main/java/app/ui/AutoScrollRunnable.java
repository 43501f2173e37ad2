/*
 * Keeps a horizontal list advancing by one item on a timer. Each run reads the first visible item
 * from the layout manager into the shared counter and steps it by one. It then smooth-scrolls to
 * that item, or jumps back to item 0 once it passes the last one. Last, it posts the fragment's
 * autoScrollRunnable on the fragment's mainHandler again, so the cycle keeps going.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.jvm.internal.Ref;

public final class AutoScrollRunnable implements Runnable {

    public final LinearLayoutManager linearLayoutManager;
    public final Ref.IntRef counter;
    public final int count;
    public final FootprintsTabFragment fragment;

    public AutoScrollRunnable(LinearLayoutManager linearLayoutManager, Ref.IntRef counter, int count,
                              FootprintsTabFragment fragment) {
        this.linearLayoutManager = linearLayoutManager;
        this.counter = counter;
        this.count = count;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the user scrolled by hand, the counter restarts from what is actually on screen
        // rather than the last position this runnable set.
        if (linearLayoutManager.findFirstVisibleItemPosition() != counter.element) {
            counter.element = linearLayoutManager.findFirstVisibleItemPosition();
        }

        counter.element++;

        // 末尾まで来たら先頭に戻す
        if (counter.element >= count) {
            counter.element = 0;
            fragment.horizontalListHolder.recyclerView.scrollToPosition(0);
        } else {
            fragment.horizontalListHolder.recyclerView.smoothScrollToPosition(counter.element);
        }

        // The next step runs 3000 ms later.
        fragment.mainHandler.postDelayed(fragment.autoScrollRunnable, 3000L);
    }
}
