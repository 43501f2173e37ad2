package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Base binding with the same shape as ListBinding2: a recycler plus an activity, with reset left
 * to subclasses.
 */
public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {
    public MainActivity activity;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(View _root, RecyclerView recyclerView) {
        super(0, _root, null);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(MainActivity activity);
    public abstract void reset();

}
