/*
 * Base binding holding one RecyclerView, and leaves it to subclasses to fill that list through
 * bindData.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerBinding(View rootView, RecyclerView recycleView) {
        super(null, rootView, 0);
        this.recyclerList = recycleView;
    }

    /**
     * Takes no arguments, so an implementation must draw its data from state it already holds.
     */
    public abstract void bindData();

}
