/*
 * Abstract data binding base for a layout with a toolbar title; it keeps that title view and a
 * MainActivity that concrete subclasses store through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ActivityBinding extends ViewDataBinding {
    public MainActivity activity;
    @NonNull
    public final TextView toolbarTitle;

    public ActivityBinding(View view, TextView textView) {
        super(null, view, 0);
        this.toolbarTitle = textView;
    }

    public abstract void onRebind();

    public abstract void setActivity(MainActivity mainActivity);
}
