/*
 * Binds a two-button dialog layout to an OpenPresentDialog and routes the button clicks back into
 * that dialog. Two PositionClickListener instances, numbered 1 and 2, are created once and
 * attached to the negative and positive texts in executeBindings. Both call onItemClick, which
 * reads the current viewModel at click time. Type 1 only dismisses the dialog. Type 2 dismisses it
 * and then posts a fragment result when a request key was passed in the arguments. Dirty bit 2
 * drives listener attachment, and bit 1 records a viewModel change.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.OpenPresentDialog;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class DialogActionsBinding extends PointsBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Only the extra ids are listed here, in slots 3 to 5. mapBindings fills slots 1 and 2 from
     * the layout's binding tags, and those become the two button texts.
     */
    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        indexById.put(R.id.cardView, 3);
        indexById.put(R.id.divider, 4);
        indexById.put(R.id.caption, 5);
    }
    public final PositionClickListener mviewModelOnPositiveClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelOnNegativeClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;
    public final TextView negativeButton;
    public final TextView positiveButton;

    public DialogActionsBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, indexById));
    }

    private DialogActionsBinding(View root, Object[] views) {
        // The superclass stores these views under its own field names. The aliases below give them
        // button names: views[1] is the negative button and views[2] is the positive one.
        super(root, (TextView) views[1], (TextView) views[2], (TextView) views[5], (View) views[4]);
        negativeButton = freePointText;
        positiveButton = paidPointText;
        negativeButton.setTag(null);
        positiveButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is the type that onItemClick switches on.
        mviewModelOnPositiveClickAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
        mviewModelOnNegativeClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int type) {
        switch (type) {
            case 1:
                {
                    OpenPresentDialog viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        Dialog dialog = viewModel.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            case 2:
                {
                    OpenPresentDialog viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        Dialog dialog = viewModel.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A missing key defaults to an empty string, which isBlank treats as no
                        // key, so the result step is skipped.
                        String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                        // A result is only delivered when the caller supplied a request key
                        if (!kotlin.text.StringsKt.isBlank(requestKey)) {
                            String resultKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                            // An empty bundle is sent, so the listener registered for this key
                            // learns only that the positive button was pressed.
                            androidx.fragment.app.FragmentKt.setFragmentResult(viewModel, resultKey, androidx.core.os.BundleKt.bundleOf());
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set at construction or by invalidateAll, rewires the listeners. Example:
        // after setViewModel the flags are 1, and 1 & 2 is 0, so nothing is reattached. The
        // listeners still see the new viewModel because they read it on each click.
        if ((dirtyFlags & 2L) != 0L) {
            this.negativeButton.setOnClickListener(mviewModelOnNegativeClickAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(mviewModelOnPositiveClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable app.dialog.OpenPresentDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((app.dialog.OpenPresentDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
