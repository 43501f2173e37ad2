/*
 * Abstract base holding a RecyclerView and an activity variable. It declares abstract setActivity
 * and reset for the concrete binding, and has a static inflate helper.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {
    public MainActivity activity;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(View _root, RecyclerView recyclerView) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(MainActivity activity);
    public abstract void reset();

    /** Inflates fragment_setting, the layout this binding is built for (see DataBinderMapperImpl). */
    public static RecyclerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns whatever binding class the layout maps to. The declared
        // return type makes Java cast it, so a mismatch throws ClassCastException here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_setting, root, attachToRoot);
    }

}
