/*
 * Binds the age-range picker dialog layout to an AgeRangeDialog fragment and turns taps on its two
 * buttons into dialog actions. Each button gets a PositionClickListener that calls onItemClick
 * with id 1 or 2. onItemClick reads the fragment field only when the click arrives. dirtyFlags
 * holds two bits: bit 2 asks executeBindings to install the listeners, and bit 1 records a new
 * fragment.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.dialog.AgeRangeDialog;
import app.events2.PositionClickListener;
import kotlin.Pair;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class AgeRangeDialogBinding extends app.binding.PickerDialogBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Maps the two picker ids to slots 3 and 4 of the array that mapBindings returns; slots 0 to 2
     * are filled from views the layout tags itself.
     */
    public static final SparseIntArray sViewIds;

    public final PositionClickListener mCallback18;
    public final PositionClickListener mCallback19;
    /**
     * Starts with every bit set and is narrowed to 2 in the constructor; it is read and written
     * only under the lock on this.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();

        sViewIds.put(R.id.fromAge, 3);
        sViewIds.put(R.id.toAge, 4);
    }

    public AgeRangeDialogBinding(@NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 and 2 are the TextViews handed to the
        // superclass, and 3 and 4 are the NumberPickers.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
    }

    private AgeRangeDialogBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (NumberPicker) bindings[3], (NumberPicker) bindings[4]);
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onItemClick receives: 1 takes the cancel path and 2
        // the confirm path.
        mCallback18 = new PositionClickListener(this, 1);
        mCallback19 = new PositionClickListener(this, 2);
        synchronized(this) {
            // Only bit 2 is set, so the first executeBindings installs both listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(View view, int id) {
        // Case 1 only dismisses the dialog; case 2 also returns the picked values. Any other id
        // does nothing.
        switch (id) {
            case 1 : {
                DialogFragment dialogFragment = this.fragment;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2 : {
                AgeRangeDialog fragment = this.fragment;
                if (fragment != null) {
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The "" default means a missing argument and an empty one are both treated as
                    // blank below.
                    String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    // A result is only delivered when a request key was given.
                    if (!kotlin.text.StringsKt.isBlank(requestKey)) {
                        String resultKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        // Both picker values go into one Bundle; for example, pickers at 25 and 40
                        // give RESULT_SELECTED_FROM_AGE=25 and RESULT_SELECTED_TO_AGE=40.
                        Pair[] pairs = new Pair[2];
                        PickerDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Integer fromAgeValue = binding.hourPicker.getValue();
                        pairs[0] = new Pair<>("RESULT_SELECTED_FROM_AGE", fromAgeValue);
                        PickerDialogBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Integer toAgeValue = binding1.minutePicker.getValue();
                        pairs[1] = new Pair<>("RESULT_SELECTED_TO_AGE", toAgeValue);
                        // The Bundle is delivered through the fragment result API, so a listener
                        // registered for resultKey on the same FragmentManager receives it.
                        androidx.fragment.app.FragmentKt.setFragmentResult(fragment, resultKey, androidx.core.os.BundleKt.bundleOf(pairs));
                    }
                }
                break;
            }
            default :
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the bit-2 pass touches views. A fragment change (bit 1) needs no view work, because
        // the listeners read the fragment when clicked.
        if ((flags & 2L) != 0) {
            cancelButton.setOnClickListener(this.mCallback18);
            confirmButton.setOnClickListener(this.mCallback19);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFragment(AgeRangeDialog AgeRangeDialog) {
        this.fragment = AgeRangeDialog;
        synchronized(this) {
            // ORs in bit 1 without clearing the others, so a pending listener install on bit 2 is
            // kept.
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.fragment);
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
        if (BR.fragment == variableId) {
            setFragment((AgeRangeDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with no observable fields, so there is never a field change to
        // handle.
        return false;
    }
}
