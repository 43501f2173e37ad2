/*
 * Abstract binding for a list screen that keeps a RecyclerView and a SwipeRefreshLayout and leaves
 * setting the MainActivity and refreshing the list to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The constructor leaves this unset, so it is null until setActivity is called.
   */
  public MainActivity activity;

  public ListScreenBinding(View view, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(null, view, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setActivity(MainActivity activity);

  public abstract void refreshList();
}
