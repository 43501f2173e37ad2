/*
 * Holds a horizontal RecyclerView of matching users inside an outer list row. The constructor
 * finds the inner list and gives it a horizontal LinearLayoutManager, the adapter, and a
 * PagerSnapHelper, so scrolling settles on one card. The adapter is an anonymous subclass whose
 * onMatchingUserClick forwards to onUserSelected. onUserSelected and onPositionChanged are empty
 * here, so subclasses override them to react.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingHorizontalHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    /**
     * Field initializers run before the constructor body, so the adapter already exists when the
     * constructor attaches it.
     */
    public final MatchingHorizontalAdapter adapter = new MatchingHorizontalAdapter() {
        @Override
        public final void onMatchingUserClick(User user) {
            MatchingHorizontalHolder.this.onUserSelected(user);
        }
    };

    public MatchingHorizontalHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.matchingRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.matchingRecyclerView)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        view.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal,
        // non-reversed item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip a full
        // relayout on item updates.
        recyclerView.setHasFixedSize(true);
        // PagerSnapHelper makes a fling stop with one item snapped into place, not at an arbitrary
        // scroll offset.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Passes the number of users now in the list to onPositionChanged.
     */
    public final void updateCount(int count) {
        onPositionChanged(count);
    }

    public void onPositionChanged(int position) {

    }

    public void onUserSelected(User user) {

    }
}
