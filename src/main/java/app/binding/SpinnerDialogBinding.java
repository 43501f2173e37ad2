/*
 * Binds a spinner picker dialog to a SpinnerDialogFragment, turning taps on two text views into
 * cancel and confirm. The first executeBindings, triggered by dirty bit 0x2, attaches listeners
 * with ids 1 and 2, while setViewModel only sets bit 0x1. On confirm, onItemClick dismisses the
 * dialog and reads the spinner position from the fragment's own binding. If the position is in
 * range and a request key was given, it posts the item at that position as a fragment result.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.dialog.SpinnerDialogFragment;
import kotlin.Pair;
import tokyo.grownup.connect.R;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SpinnerDialogBinding extends SpinnerFormBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;

    public SpinnerDialogBinding(@NonNull View view) {
        // Slots 0–2 (the root, label and value text) come from layout tags; slot 3 is the title
        // and slot 4 the spinner, both found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private SpinnerDialogBinding(View view, Object[] os) {
        super(view, (TextView) os[1], (TextView) os[2], (Spinner) os[4]);
        TextView titleView = (TextView) os[3];

        this.labelText.setTag(null);
        this.valueText.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Id 2 means confirm and id 1 cancel; onItemClick branches on these numbers.
        this.mCallbackOk = new PositionClickListener(this, 2);
        this.mCallbackCancel = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Listeners are attached only for the full-binding bit: the label cancels and the value
        // text confirms. A viewModel change needs no rework because clicks read it live.
        if ((l & 0x2L) != 0x0L) {
            this.labelText.setOnClickListener(this.mCallbackCancel);
            this.valueText.setOnClickListener(this.mCallbackOk);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SpinnerDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SpinnerDialogFragment dialog) {
        this.viewModel = dialog;
        // Or-ing keeps a pending 0x2, so the listeners still get attached if the viewModel is set
        // before the first bind.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.appsflyer.R.id.title, 3);
        VIEW_IDS.put(R.id.spinner, 4);
    }
    public final PositionClickListener mCallbackOk;
    public final PositionClickListener mCallbackCancel;
    public long mDirtyFlags = -1L;

    @Override
    public final void onItemClick(View view, int i) {
        androidx.fragment.app.DialogFragment dialog;
        Dialog dialog1;
        SpinnerFormBinding binding;

        // Id 1 only dismisses, and id 2 dismisses and then may send a result; a null viewModel
        // makes both no-ops.
        if(i != 1) {
            if(i == 2) {
                SpinnerDialogFragment dialog2 = this.viewModel;

                if(dialog2 != null ? true : false) {
                    dialog1 = dialog2.getDialog();
                    if(dialog1 != null)
                        dialog1.dismiss();

                    // The position comes from the fragment's own binding, not from this one, and
                    // the dialog is already dismissed when it is read.
                    binding = dialog2.binding;
                    if(binding != null) {
                        int selectedItemPosition = binding.spinner.getSelectedItemPosition();
                        // Positions at or past items.size() send nothing; e.g. with 3 items,
                        // position 3 is skipped.
                        if(dialog2.items.size() > selectedItemPosition) {
                            // A missing key falls back to the default, which counts as blank, so
                            // no result is sent.
                            String requestKey = dialog2.requireArguments().getString("ARG_REQUEST_KEY", "");
                            Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                            // Only deliver the chosen item when a request key was given
                            if(!StringsKt.isBlank(requestKey)) {
                                String requestKey1 = dialog2.requireArguments().getString("ARG_REQUEST_KEY", "");
                                Intrinsics.checkNotNullExpressionValue(requestKey1, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                                String str = "RESULT_SELECT_POINT";
                                // The result bundle has one entry, RESULT_SELECT_POINT mapped to
                                // the chosen item, sent under the request key; e.g. position 1 of
                                // [a, b, c] sends b.
                                Object object = dialog2.items.get(selectedItemPosition);
                                kotlin.Pair[] pairArr = new kotlin.Pair[1];
                                Pair pair = new kotlin.Pair(str, object);
                                pairArr[0] = pair;

                                FragmentKt.setFragmentResult(dialog2, requestKey1, BundleKt.bundleOf(pairArr));
                            }

                        }
                    } else {
                        // A null binding calls throwUninitializedPropertyAccessException and then executes throw null, which raises
                        // a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        } else {
            dialog = this.viewModel;
            if(dialog != null ? true : false) {
                dialog1 = dialog.getDialog();
                if(dialog1 != null)
                    dialog1.dismiss();
            }
        }
    }
}
