/*
 * Ties a fixed position to a click listener so one OnPositionClickListener can serve many views,
 * receiving each click together with the position given at construction.
 */
package app.events2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final OnPositionClickListener listener;
    public final int position;

    public interface OnPositionClickListener {
        void onItemClick(View v, int position);
    }

    public PositionClickListener(OnPositionClickListener onPositionClickListener, int i) {
        this.listener = onPositionClickListener;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(view, this.position);
    }
}
