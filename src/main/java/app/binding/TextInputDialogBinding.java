/*
 * Binds a dialog layout holding two clickable TextViews, a title and an EditText to a
 * TextInputDialog. The constructor maps five view slots, builds listeners 1 and 2 and raises bit
 * 0x2, so the scheduled pass sets titleView to listener 1 and subtitleView to listener 2. In
 * onItemClick, id 1 dismisses the dialog, and id 2 dismisses it and, when the request key is not
 * blank, posts the text of the dialog's bound input field as RESULT_TEXT. setItem stores the
 * dialog and raises only bit 0x1, which executeBindings ignores, since the listeners read
 * this.item at click time.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.DialogFragment;

import app.dialog.TextInputDialog;
import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import kotlin.Pair;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextInputDialogBinding extends EditItemBinding implements OnPositionClickListener {

    public static final SparseIntArray viewIds;

    public TextInputDialogBinding(@NonNull final View root) {
        // Five slots: 0 is the root RelativeLayout, 1 and 2 the text views found by layout tags, 3
        // and 4 the views whose ids are listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, TextInputDialogBinding.viewIds));
    }

    private TextInputDialogBinding(final View root, final Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[4], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, where data-binding lookups from
        // the view find it.
        root.setTag(R.id.dataBinding, (Object) this);
        // Ids match onItemClick: executeBindings wires 1 to titleView, which dismisses, and 2 to
        // subtitleView, which confirms.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        TextInputDialogBinding.viewIds.put(com.appsflyer.R.id.title, 3);
        TextInputDialogBinding.viewIds.put(R.id.editText, 4);
    }

    // Callback 1 only dismisses the dialog; callback 2 also passes the entered text back as the fragment result.
    @Override
    public final void onItemClick(final View view, final int callbackId) {
        switch (callbackId) {
            case 2: {
                // Reads the dialog stored by setItem; with none set, the click is dropped.
                final TextInputDialog textInputDialog = this.item;
                if (!(textInputDialog != null ? true : false)) {
                    return;
                }
                final Dialog dialog = textInputDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // requireArguments throws IllegalStateException when the dialog has no arguments
                // bundle.
                final String requestKey = textInputDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // The dialog is already dismissed at this point. A result is built only when
                // StringsKt.isBlank returns false for the key, which is read with an empty default.
                if (!StringsKt.isBlank(requestKey)) {
                    final String resultRequestKey = textInputDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(resultRequestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    final Pair[] array = new Pair[1];
                    // The text comes from the dialog's own binding field, not from this binding; a
                    // null field falls to the uninitialized-property error below.
                    final EditItemBinding binding = textInputDialog.binding;
                    if (binding != null) {
                        // An empty input field sends an empty string, not a missing entry.
                        array[0] = new Pair<>("RESULT_TEXT", binding.inputField.getText().toString());
                        // The bundle holds one entry, RESULT_TEXT, delivered to the listener
                        // registered under the request key.
                        FragmentKt.setFragmentResult(textInputDialog, resultRequestKey, BundleKt.bundleOf(array));
                        break;
                    }
                    // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 1: {
                // Cancel path: dismisses the dialog if one is showing and sends no result.
                final DialogFragment item2 = this.item;
                if (!(item2 != null ? true : false)) {
                    return;
                }
                final Dialog dialog2 = item2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag raised after this point survives for
            // the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only 0x2, from the constructor or invalidateAll, re-attaches the listeners.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.titleView.setOnClickListener(this.mCallback1);
            this.subtitleView.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from setItem, counts as pending until executeBindings
            // clears it.
            return this.mDirtyFlags != 0L;
        }
    }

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
        // Only the item variable is handled; a value that is not a TextInputDialog fails the cast.
        if (BR.item == variableId) {
            setItem((TextInputDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(final TextInputDialog item) {
        this.item = item;
        synchronized (this) {
            // Makes hasPendingBindings true until the next pass, though that pass changes no view.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        this.requestRebind();
    }

    /**
     * Replaced by 2 in the constructor body once the super constructor returns.
     */
    public long mDirtyFlags = -1L;

    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;

}
