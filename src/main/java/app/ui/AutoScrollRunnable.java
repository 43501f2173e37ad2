package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AutoScrollRunnable implements Runnable {

    public final LinearLayoutManager linearLayoutManager;
    public final m7.l_2 counter;
    public final int count;
    public final FootprintsTabFragment fragment;

    public AutoScrollRunnable(LinearLayoutManager linearLayoutManager, m7.l_2 counter, int count,
                              FootprintsTabFragment fragment) {
        this.linearLayoutManager = linearLayoutManager;
        this.counter = counter;
        this.count = count;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the user scrolled by hand, the counter catches up with the first visible item before
        // it advances.
        if (linearLayoutManager.findFirstVisibleItemPosition() != counter.o) {
            counter.o = linearLayoutManager.findFirstVisibleItemPosition();
        }

        counter.o++;

        // 末尾まで来たら先頭に戻す
        if (counter.o >= count) {
            counter.o = 0;
            fragment.matchingHorizontalListViewHolder.recyclerView.scrollToPosition(0);
        } else {
            fragment.matchingHorizontalListViewHolder.recyclerView.smoothScrollToPosition(counter.o);
        }

        // This reposts the fragment's runnable, so the loop runs every 3 s until that runnable is
        // removed from the handler.
        fragment.mainHandler.postDelayed(fragment.autoScrollRunnable, 3000L);
    }
}
