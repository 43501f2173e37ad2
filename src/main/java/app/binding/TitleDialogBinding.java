/*
 * Concrete binding for an alert dialog with a title, a message and one clickable text view.
 * Construction maps four slots, hands them to DialogBinding2, tags the root and schedules a rebind
 * whose pass attaches listener id 1 to buttonView. On a click the bound AlertDialogFragment, set
 * through setDialog or setVariable, dismisses its dialog and sends an empty fragment result under
 * its request key when that key is not blank; with no fragment bound the click is ignored.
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

import app.dialog.AlertDialogFragment;
import app.events2.PositionClickListener;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Binds a dialog whose slot 1 text view is buttonView, the click target. A click dismisses
 * the dialog and can send a result.
 */
public final class TitleDialogBinding extends DialogBinding2 implements PositionClickListener.OnPositionClickListener {
    /**
     * title fills slot 2 and message slot 3; slot 0 is the root RelativeLayout and slot 1 the
     * button view, filled without entries here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the constructor sets 2; bit 2 asks for the listener and bit 1 records a setDialog
     * call.
     */
    public long mDirtyFlags = -1L;

    /**
     * The only listener, with id 1; onItemClick ignores the id because buttonView is its only
     * source.
     */
    public final PositionClickListener mCallback20;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(com.appsflyer.R.id.message, 3);
    }

    public TitleDialogBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private TitleDialogBinding(View view, Object[] objArr) {
        // The superclass order is title, message, button. So slot 2 becomes titleView, slot 3
        // becomes messageView, and slot 1 becomes buttonView.
        super(view, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free for other use.
        this.buttonView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback20 = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        AlertDialogFragment alertDialogFragment = this.dialogModel;
        if (alertDialogFragment != null) {
            Dialog dialog = alertDialogFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            // A missing ARG_REQUEST_KEY reads as empty; an empty or whitespace-only key skips the
            // result, so a key of " " sends nothing.
            String string = alertDialogFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            if (!StringsKt.isBlank(string)) {
                String string2 = alertDialogFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // The bundle is empty: delivery under the key is the whole message.
                FragmentKt.setFragmentResult(alertDialogFragment, string2, BundleKt.bundleOf());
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
        // Bit 2 attaches the listener; bit 1 on its own causes a pass with no view work.
        if ((dirtyFlags & 2) != 0) {
            this.buttonView.setOnClickListener(this.mCallback20);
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
        // Resets the flags to 2, dropping bit 1, which the pass does not read.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.dialog is handled; a value that is not an AlertDialogFragment throws
        // ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((AlertDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setDialog(AlertDialogFragment alertDialogFragment) {
        this.dialogModel = alertDialogFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dialog);
        requestRebind();
    }
}
