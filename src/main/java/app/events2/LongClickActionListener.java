/*
 * Handles a long press by asking the bound message thread screen to confirm deleting one point
 * from its current page. The int action given at construction picks which page slot is meant, and
 * the owner is cast to HomeBinding on every press so its viewModel can supply the point list and
 * page start. Returning true consumes the press; returning false leaves it unhandled.
 */
package app.events2;

import android.view.View;

import app.binding.HomeBinding;

import app.ui.MessageThreadFragment;

public final class LongClickActionListener implements View.OnLongClickListener {
    public final LongClickHost owner;
    public final int action;

    /**
     * Marker interface with no methods; onLongClick casts the owner to HomeBinding, so an owner of
     * any other class throws ClassCastException on the first press.
     */
    public interface LongClickHost {
    }

    public LongClickActionListener(LongClickHost longClickHost, int i) {
        this.owner = longClickHost;
        this.action = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        HomeBinding binding = (HomeBinding) this.owner;
        // Each action stands for a slot offset from the first point on the current page.
        switch (this.action) {
            // Action 5 is offset 0, so a page start of 10 deletes point 10.
            case 5: {
                MessageThreadFragment messageThreadFragment = binding.viewModel;
                // A null viewModel means no screen is bound, so the press is left unconsumed.
                if (messageThreadFragment == null) {
                    return false;
                }
                messageThreadFragment.confirmDelete(messageThreadFragment.messagePoints.get(messageThreadFragment.pointPageStart));
                return true;
            }
            // Codes do not follow slot order: 7 maps to offset 2 while 9 maps to offset 1.
            case 7: {
                MessageThreadFragment messageThreadFragment = binding.viewModel;
                if (messageThreadFragment == null) {
                    return false;
                }
                messageThreadFragment.confirmDelete(messageThreadFragment.messagePoints.get(messageThreadFragment.pointPageStart + 2));
                return true;
            }
            case 9: {
                MessageThreadFragment messageThreadFragment = binding.viewModel;
                if (messageThreadFragment == null) {
                    return false;
                }
                messageThreadFragment.confirmDelete(messageThreadFragment.messagePoints.get(messageThreadFragment.pointPageStart + 1));
                return true;
            }
            case 11: {
                MessageThreadFragment messageThreadFragment = binding.viewModel;
                if (messageThreadFragment == null) {
                    return false;
                }
                messageThreadFragment.confirmDelete(messageThreadFragment.messagePoints.get(messageThreadFragment.pointPageStart + 3));
                return true;
            }
            case 13: {
                MessageThreadFragment messageThreadFragment = binding.viewModel;
                if (messageThreadFragment == null) {
                    return false;
                }
                messageThreadFragment.confirmDelete(messageThreadFragment.messagePoints.get(messageThreadFragment.pointPageStart + 4));
                return true;
            }
            // Any code other than 5, 7, 9, 11 or 13 does nothing and leaves the press unconsumed.
            default:
                return false;
        }
    }
}
