/*
 * Observes history lists for the footprints tab and pushes each update into the fragment's
 * historyListAdapter. The type chosen at construction decides the target: 0 replaces the adapter's
 * users list, and any other value refills pinnedUsers.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class HistoryObserver implements Observer {

    public final int type;
    public final FootprintsTabFragment fragment;

    public HistoryObserver(FootprintsTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        switch (type) {
            case 0: {
                List models = (List) t;
                // The adapter takes the list itself as its users rather than a copy, then redraws
                // everything.
                fragment.historyListAdapter.users = models;
                fragment.historyListAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                List models = (List) t;
                // pinnedUsers is cleared and refilled in place, so the adapter keeps the same list
                // object.
                ArrayList repeatedUsers = fragment.historyListAdapter.pinnedUsers;
                repeatedUsers.clear();
                // With 4 users the list ends up with 40 entries. An empty update leaves it empty,
                // which still triggers a redraw.
                if (!models.isEmpty()) {
                    // 同じリストを10回繰り返して詰める
                    for (int i = 0; i < 10; i++) {
                        repeatedUsers.addAll(models);
                    }
                }
                fragment.historyListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
