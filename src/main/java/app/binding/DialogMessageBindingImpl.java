/*
 * Binds a two-button message dialog layout to a ConfirmDialogFragment presenter. The constructor
 * looks up the views, creates two click forwarders with ids 1 and 2, and marks the binding dirty
 * so that the first executeBindings pass attaches them to the two text views. A click then comes
 * back through onItemClick, which reads the current presenter at click time. Dirty bits, guarded
 * by the binding's own lock, record which work is pending: bit 1 means the presenter changed and
 * bit 2 means listeners must be attached.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.dialog.ConfirmDialogFragment;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class DialogMessageBindingImpl extends QuadTextBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Forwarder that reports id 2 to onItemClick; it is attached to secondView.
     */
    public final PositionClickListener mboundView1;
    /**
     * Forwarder that reports id 1 to onItemClick; it is attached to firstView.
     */
    public final PositionClickListener mboundView2;
    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind; all reads and writes hold the lock
     * on this.
     */
    public long mDirtyFlags;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Views with these ids go to slot 3 (title) and slot 4 (message) of the array that
        // mapBindings fills.
        sViewsWithIds2.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(com.appsflyer.R.id.message, 4);
    }

    public DialogMessageBindingImpl(@NonNull View container) {
        // Five slots: 0 is the root RelativeLayout, 1 and 2 are views found through their binding
        // tags, and 3 and 4 come from the id table.
        this(container, ViewDataBinding.mapBindings(null, container, 5, null, sViewsWithIds));
    }

    private DialogMessageBindingImpl(View container, Object[] views) {
        // The parent receives slot 1 and slot 2 as the two clickable text views, then slot 4
        // before slot 3.
        super(container, (TextView) views[1], (TextView) views[2], (TextView) views[4], (TextView) views[3]);
        this.mDirtyFlags = -1L;
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        // Storing the binding on the root under the dataBinding tag lets the view be mapped back
        // to this instance.
        container.setTag(R.id.dataBinding, this);
        this.mboundView1 = new PositionClickListener(this, 2);
        this.mboundView2 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Setting bit 2 before requestRebind makes the first pass attach the click listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int position) {
        boolean isNotNull = false;
        // Id 1 (firstView) only dismisses the dialog. Id 2 (secondView) dismisses it and then
        // publishes a result. Any other id does nothing, as does a null presenter.
        if (position != 1) {
            if (position == 2) {
                ConfirmDialogFragment fragment = this.presenter;
                if (fragment != null) {
                    isNotNull = true;
                }
                if (isNotNull) {
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // A missing key reads as "", and isBlank skips the result. For example, with
                    // the key "confirm" an empty Bundle is posted under "confirm" to the fragment
                    // manager.
                    String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!kotlin.text.StringsKt.isBlank(requestKey)) {
                        String repeatedRequestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repeatedRequestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        androidx.fragment.app.FragmentKt.setFragmentResult(fragment, repeatedRequestKey, androidx.core.os.BundleKt.bundleOf());
                    }
                }
            }
        } else {
            DialogFragment dialogFragment = this.presenter;
            if (dialogFragment != null) {
                isNotNull = true;
            }
            if (isNotNull) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 triggers work, so setPresenter alone does not reattach listeners; clicks read
        // the presenter when they happen.
        if ((dirtyFlags & 2) != 0) {
            this.firstView.setOnClickListener(this.mboundView2);
            this.secondView.setOnClickListener(this.mboundView1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.binding.QuadTextBinding
    public final void setPresenter(ConfirmDialogFragment fragment) {
        this.presenter = fragment;
        synchronized (this) {
            // Bit 1 is recorded, but executeBindings does not act on it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter variable is accepted, and the cast fails for any value that is not a
        // ConfirmDialogFragment.
        if (BR.presenter == variableId) {
            setPresenter((ConfirmDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
