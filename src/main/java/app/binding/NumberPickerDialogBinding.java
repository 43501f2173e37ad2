/*
 * Connects a number-picker dialog layout to its NumberPickerDialog. The first binding pass
 * attaches two click listeners with source ids 1 and 2 to the OK and cancel texts, and onItemClick
 * acts on that id. Cancel only dismisses the dialog. OK dismisses it and, when the arguments carry
 * a non-blank request key, posts a fragment result with the picker's current value. In this
 * binding, bit 0x1 marks a view model change and 0x2 a full rebind, and only 0x2 attaches
 * listeners.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.dialog.NumberPickerDialog;
import app.events2.PositionClickListener;

import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import kotlin.text.StringsKt;


public final class NumberPickerDialogBinding extends NumberPickerBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Untagged views: message goes to slot 3 and picker to slot 4. Slots 0 to 2 hold the tagged
     * root and the two button texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.message, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.picker, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView cancelButton;

    // OnClickListener callbacks
    public final PositionClickListener mCallback9;
    public final PositionClickListener mCallback8;

    public NumberPickerDialogBinding(@NonNull View root) {
        // The count 5 covers indices 0 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NumberPickerDialogBinding(View root, Object[] bindings) {
        super(root, ((TextView) bindings[3])
            , ((NumberPicker) bindings[4])
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.okButton = ((TextView) bindings[1]);
        this.okButton.setTag(null);
        this.cancelButton = ((TextView) bindings[2]);
        this.cancelButton.setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Id 2 is the cancel listener and id 1 the OK listener, as paired in executeBindings.
        this.mCallback9 = new PositionClickListener(this, 2);
        this.mCallback8 = new PositionClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NumberPickerDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only bit 0x1, which executeBindings ignores, because the click handler reads viewModel
     * at click time.
     */
    @Override
    public final void setViewModel(NumberPickerDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.okButton.setOnClickListener(mCallback8);
            this.cancelButton.setOnClickListener(mCallback9);
        }
    }

    /**
     * Id 1 is OK and id 2 is cancel; any other id does nothing. A null view model or a null dialog
     * skips the dismiss without failing.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                androidx.fragment.app.DialogFragment dialogFragment = this.viewModel;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } else {
            NumberPickerDialog viewModel = this.viewModel;
            if (viewModel != null) {
                Dialog dialog = viewModel.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A missing key defaults to an empty string, and a blank key posts nothing. For
                // example, ARG_REQUEST_KEY "age" with the picker at 30 posts a bundle holding
                // RESULT_SELECTED_KEY=30 under the key "age".
                String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                if (!StringsKt.isBlank(requestKey)) {
                    String key = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Pair[] pairs = new Pair[1];
                    // Reads the picker through the dialog's own binding field rather than through
                    // this instance's picker field.
                    NumberPickerBinding binding = viewModel.binding;
                    Integer value = binding.picker.getValue();
                    pairs[0] = new Pair<>("RESULT_SELECTED_KEY", value);
                    FragmentKt.setFragmentResult(viewModel, key, BundleKt.bundleOf(pairs));
                }
            }
        }
    }
}
