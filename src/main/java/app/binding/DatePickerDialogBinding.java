/*
 * Binds a dialog layout holding cancel and confirm buttons, a title and a DatePicker to a
 * DatePickerDialogFragment. The constructor maps the views, creates two click listeners and marks
 * bit 0x2 dirty, and the pass that requestRebind schedules runs executeBindings, which attaches
 * them. A click reaches onItemClick, which reads the fragment stored by setFragment at that
 * moment, dismisses its dialog and, for confirm, posts the year, one-based month and day under the
 * fragment's request key. mDirtyFlags is the shared state, guarded by synchronized (this) in each
 * method that touches it.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;
import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import kotlin.Pair;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class DatePickerDialogBinding extends DatePickerDialogBaseBinding implements OnPositionClickListener {

    /**
     * Layout ids whose views mapBindings places at fixed slots of the bindings array; the other
     * slots come from the layout's data-binding tags.
     */
    public static final SparseIntArray viewIds;

    public DatePickerDialogBinding(@NonNull final View root) {
        // Requests a 5-slot array: slot 0 is the root RelativeLayout, 1 and 2 the buttons, 3 the
        // title and 4 the picker, matching the casts in the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, DatePickerDialogBinding.viewIds));
    }

    private DatePickerDialogBinding(final View root, final Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (DatePicker) bindings[4], (TextView) bindings[3]);
        // The layout tags were needed only by mapBindings; they are cleared now that the views are
        // held in fields.
        this.cancelButton.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, where data-binding lookups from
        // the view find it.
        root.setTag(R.id.dataBinding, (Object) this);
        // Ids match the cases in onItemClick; executeBindings wires 2 to the confirm button and 1
        // to cancel.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            // executeBindings acts only on bit 0x2, so the buttons get their listeners on the first pass after
            // construction.
            this.mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings pass instead of running it inside the constructor.
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        DatePickerDialogBinding.viewIds.put(com.appsflyer.R.id.title, 3);
        DatePickerDialogBinding.viewIds.put(R.id.picker, 4);
    }

    // Callback 1 only dismisses the dialog; callback 2 also passes the picked date back as the fragment result.
    @Override
    public final void onItemClick(final View view, final int callbackId) {
        switch (callbackId) {
            case 2:
                // A click before setFragment, or after it was set to null, does nothing.
                final DatePickerDialogFragment dialogFragment = this.fragment;
                if (!(dialogFragment != null ? true : false)) {
                    return;
                }
                final DatePickerDialogFragment datePickerDialogFragment = dialogFragment;

                // The dialog is dismissed before the key is checked, so confirm closes it even
                // when no result is sent.
                final Dialog dialog = datePickerDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                final String requestKey = datePickerDialogFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // A result is sent only when StringsKt.isBlank returns false for the key, which is read
                // with an empty default.
                if (!kotlin.text.StringsKt.isBlank(requestKey)) {
                    final String resultRequestKey = datePickerDialogFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultRequestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    final Pair[] array = new Pair[3];
                    // Values are read through the fragment's own binding field, not through this
                    // binding, and each of the three reads is null-checked separately.
                    final DatePickerDialogBaseBinding binding = datePickerDialogFragment.binding;
                    if (binding != null) {
                        array[0] = new Pair("RESULT_YEAR", (Object) binding.datePicker.getYear());
                        final DatePickerDialogBaseBinding binding2 = datePickerDialogFragment.binding;
                        if (binding2 != null) {
                            // DatePicker months are zero-based: a picker on the third month
                            // reports getMonth() as 2, stored as RESULT_MONTH 3.
                            array[1] = new Pair("RESULT_MONTH", (Object) (binding2.datePicker.getMonth() + 1));
                            final DatePickerDialogBaseBinding binding3 = datePickerDialogFragment.binding;
                            if (binding3 != null) {
                                array[2] = new Pair("RESULT_DAY", (Object) binding3.datePicker.getDayOfMonth());
                                // bundleOf turns the three pairs into a Bundle with keys
                                // RESULT_YEAR, RESULT_MONTH and RESULT_DAY, delivered to the
                                // listener registered under the request key.
                                androidx.fragment.app.FragmentKt.setFragmentResult(datePickerDialogFragment, resultRequestKey, androidx.core.os.BundleKt.bundleOf(array));
                                return;
                            }
                        }
                    }
                    // This is reached when any of the three binding reads is null. If throwUninitializedPropertyAccessException
                    // returns, throw null raises a NullPointerException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Cancel path: dismisses the dialog if one exists and sends no result; both branches
            // below end the switch the same way.
            case 1:
                final DatePickerDialogFragment dialogFragment2 = this.fragment;
                if (!(dialogFragment2 != null ? true : false)) {
                    return;
                }
                final Dialog dialog2 = dialogFragment2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag raised after this point stays set for
            // the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Re-attaching is needed only after construction or invalidateAll, the two places that set
        // 0x2.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.cancelButton.setOnClickListener(this.mCallback1);
            this.confirmButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from setFragment, counts as pending until executeBindings
            // clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setFragment(final DatePickerDialogFragment fragment) {
        // Only bit 0x1 is set, and executeBindings ignores it. onClick reads this.fragment at click time, so the
        // existing listeners still apply.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.fragment);
        this.requestRebind();
    }

    /**
     * The -1 initializer runs right after the super constructor returns and is replaced by 2 in
     * the constructor body.
     */
    public long mDirtyFlags = -1L;

    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so a pending 0x1 is replaced rather than kept.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the fragment variable is handled; a value that is not a DatePickerDialogFragment
        // fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((DatePickerDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observed fields, so this always reports no change.
        return false;
    }
}
