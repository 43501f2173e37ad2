/*
 * Click handler that reads the owner's items at the stored flat index when the tap happens, not
 * when bound, and passes that user to onUserClick.
 */
package app.lists;

import android.view.View;

public final class GridItemClickListener implements View.OnClickListener {

    public final SearchGridAdapter owner;
    public final int position;

    public GridItemClickListener(SearchGridAdapter ownerPassed, int positionPassed) {
        this.owner = ownerPassed;
        this.position = positionPassed;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onUserClick(this.owner.items.get(this.position));
    }
}
