/*
 * Abstract binding base that holds a SecessionConfirmDialogFragment in viewModel, tracks no
 * observable fields and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.SecessionConfirmDialogFragment;

public abstract class FragmentBinding extends ViewDataBinding {
    public SecessionConfirmDialogFragment viewModel;

    public FragmentBinding(View v) {
        super(null, v, 0);
    }

    public abstract void setViewModel(SecessionConfirmDialogFragment viewModel);
}
