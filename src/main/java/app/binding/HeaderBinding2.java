/*
 * Abstract base for a layout with a header TextView and two variables, fragment and activity.
 * MapDialogBinding extends it and implements both setters, each of which marks a dirty bit and
 * requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.SendLocationFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class HeaderBinding2 extends androidx.databinding.ViewDataBinding {
    public SendLocationFragment fragment;
    public MainActivity activity;
    @androidx.annotation.NonNull
    public final TextView headerTitle;

    public HeaderBinding2(View _root, View center, TextView headerTitle) {
        super(null, _root, 0);
        this.headerTitle = headerTitle;
    }

    public abstract void setFragment(SendLocationFragment fragment);

    public abstract void setActivity(MainActivity activity);
}
