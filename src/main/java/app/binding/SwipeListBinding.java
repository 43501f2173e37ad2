/*
 * Abstract binding that holds a RecyclerView and a SwipeRefreshLayout as final fields, annotated
 * non-null and set once in the constructor, with no bound variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract binding that pairs a RecyclerView with its SwipeRefreshLayout; each subclass decides
 * what refreshData does.
 */
public abstract class SwipeListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public SwipeListBinding(final View view, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        // No binding component and zero observed fields are passed to the parent.
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void refreshData();
}
