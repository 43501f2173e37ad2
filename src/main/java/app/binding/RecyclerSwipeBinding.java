/*
 * Abstract base for a layout with a RecyclerView and a SwipeRefreshLayout, holding both as public
 * final fields. The constructor registers no observable fields, and subclasses must supply
 * onBind().
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerSwipeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerSwipeBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void onBind();
}
