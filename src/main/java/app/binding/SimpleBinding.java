/*
 * Declares only a ListItem variable, assigned through the abstract setViewModel, and exposes no
 * view fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.ListItem;

public abstract class SimpleBinding extends ViewDataBinding {
    public ListItem viewModel;

    public SimpleBinding(View rootView) {
        super(null, rootView, 0);
    }

    public abstract void setViewModel(@Nullable ListItem listItem);
}
