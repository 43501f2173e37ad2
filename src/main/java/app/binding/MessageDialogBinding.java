/*
 * Concrete binding for a confirmation dialog with two clickable text views. Construction maps four
 * slots, tags the root, and schedules a rebind whose pass attaches listener id 1 to slot 1 and id
 * 2 to slot 2. Id 1 dismisses the dialog and, given a non-blank request key, sends an empty
 * fragment result; id 2 only dismisses. The SecessionConfirmDialogFragment arrives through
 * setViewModel into viewModel, inherited from FragmentBinding, and is read only at click time.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.dialog.SecessionConfirmDialogFragment;
import app.events2.PositionClickListener;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageDialogBinding extends FragmentBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * message fills slot 3; slots 0 to 2 are the root RelativeLayout and the two bound text views,
     * filled without entries here.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mBoundView1;
    @NonNull
    public final TextView mBoundView2;
    /**
     * Listener id 1, on mBoundView1: dismisses and sends the result.
     */
    public final PositionClickListener mCallback4;
    /**
     * Listener id 2, on mBoundView2: dismisses only.
     */
    public final PositionClickListener mCallback5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sViewsWithIds.put(com.appsflyer.R.id.message, 3);
    }

    public MessageDialogBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private MessageDialogBinding(View rootView, Object[] objArr) {
        // Only the root view goes up to FragmentBinding; the two text views are kept in this
        // class.
        super(rootView);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.mBoundView1 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[2];
        this.mBoundView2 = textView3;
        textView3.setTag(null);
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback4 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Ids other than 1 and 2 fall through with no effect, and with no viewModel set both ids
        // are ignored.
        if (id != 1) {
            if (id == 2) {
                // Held as a DialogFragment because this path needs only getDialog.
                androidx.fragment.app.DialogFragment fragment = viewModel;
                if (fragment != null) {
                    // getDialog is null when the fragment has no dialog, and then the dismiss step
                    // is skipped.
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } else {
            SecessionConfirmDialogFragment fragment = viewModel;
            if (fragment != null) {
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The result step runs even when getDialog returned null; an unset ARG_REQUEST_KEY
                // reads as empty and is treated like a blank key, so nothing is sent.
                String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!StringsKt.isBlank(requestKey)) {
                    String requestKey2 = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    // The bundle is empty: arrival of a result under the key is itself the
                    // confirmation.
                    FragmentKt.setFragmentResult(fragment, requestKey2, BundleKt.bundleOf());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 attaches both listeners; bit 1 from setViewModel needs no view update.
        if ((dirtyFlags & 2L) != 0) {
            this.mBoundView1.setOnClickListener(this.mCallback4);
            this.mBoundView2.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; a value that is not a SecessionConfirmDialogFragment
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SecessionConfirmDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SecessionConfirmDialogFragment fragment) {
        this.viewModel = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
