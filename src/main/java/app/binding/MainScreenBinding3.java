package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.SearchAlbumFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * A screen with a title, message input, list and pull-to-refresh. Its two variables, activity and
 * mainModel, are not assigned by the constructor and stay null until set.
 */
public abstract class MainScreenBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView listView;
    public MainActivity activity;
    public SearchAlbumFragment mainModel;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final EditText messageText;
    @NonNull
    public final TextView titleText;

    public abstract void setActivity(MainActivity activity);

    public abstract void setMainModel(SearchAlbumFragment mainModel);

    /**
     * The LinearLayout argument is stored as container. Order is title, container, message input,
     * list, then refresh layout.
     */
    public MainScreenBinding3(View root, TextView titleText2, LinearLayout linearLayout, EditText searchInput2, RecyclerView listView2, SwipeRefreshLayout refreshLayout2) {
        super(null, root, 0);
        this.titleText = titleText2;
        this.container = linearLayout;
        this.messageText = searchInput2;
        this.listView = listView2;
        this.refreshLayout = refreshLayout2;
    }
}
