package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Base binding for a list screen. Subclasses set the activity and implement reset.
 */
public abstract class ListBinding2 extends androidx.databinding.ViewDataBinding {
    public MainActivity activity;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public ListBinding2(View _root, RecyclerView recyclerView) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(MainActivity activity);
    public abstract void reset();

}
