/*
 * Binds a radio-choice dialog to its RadioDialog. A check change records the chosen id on the
 * dialog, a cancel click closes the dialog, and a confirm click closes it and sends that id back
 * as a fragment result. In dirtyFlags, bit 2 asks for the button listeners and bit 1 marks a new
 * fragment. executeBindings reads and clears both under the lock, then attaches the click
 * listeners and a shared SelectionListener as those bits require. Until setFragment runs, clicks
 * do nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.dialog.RadioDialog;
import app.events2.PositionClickListener;
import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RadioSelectBindingImpl extends RadioSelectBinding implements PositionClickListener.OnPositionClickListener {

    public static final SparseIntArray viewIdMap;

    /**
     * Created on the first pass that has a fragment and reused afterwards; later passes replace
     * only its fragment field.
     */
    public SelectionListener selectionListener;

    public long dirtyFlags = -1L;

    public final PositionClickListener cancelClickListener;

    public final PositionClickListener confirmClickListener;

    @Override
    public final void executeBindings() {
        long j;
        SelectionListener selectionListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RadioDialog radioDialog = this.fragment;
        // Either bit leads here, and with no fragment the group's listener is set to null below.
        // Trace: the constructor's first pass sees flags 2 and no fragment, so the buttons get
        // listeners and the group gets none. After setFragment(d) the flags are 1, so a listener
        // pointing at d is attached and the buttons are left alone.
        if ((j & 3) != 0 && radioDialog != null) {
            SelectionListener mfragmentSetSelectionListener = this.selectionListener;
            SelectionListener selectionListener2 = mfragmentSetSelectionListener;
            if (mfragmentSetSelectionListener == null) {
                selectionListener2 = new SelectionListener();
                this.selectionListener = selectionListener2;
            }
            selectionListener = selectionListener2;
            selectionListener2.fragment = radioDialog;
        } else {
            selectionListener = null;
        }
        if ((j & 2) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((j & 3) != 0) {
            this.optionGroup.setOnCheckedChangeListener(selectionListener);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // Only title is mapped by id, into slot 4; slots 0 to 3 (root, radio group, cancel,
        // confirm) come from binding tags.
        viewIdMap.put(com.appsflyer.R.id.title, 4);
    }

    public RadioSelectBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private RadioSelectBindingImpl(View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (TextView) bindings[3], (RadioGroup) bindings[1], (TextView) bindings[4]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        relativeLayout.setTag(null);
        this.optionGroup.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // The numbers 1 and 2 match the cases onItemClick handles: 1 for cancel, 2 for confirm.
        this.cancelClickListener = new PositionClickListener(this, 1);
        this.confirmClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
            setFragment((RadioDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFragment(RadioDialog fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int index) {
        int defaultValue = 0;
        // Any index other than 1 or 2 does nothing.
        if (index != 1) {
            if (index == 2) {
                RadioDialog radioDialog = this.fragment;
                if ((radioDialog != null ? 1 : 0) != 0) {
                    Dialog dialog = radioDialog.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // requireArguments throws if the dialog has no arguments. A missing key yields
                    // the default, and a blank key means the dialog is only dismissed and no
                    // result is sent.
                    String requestKey = radioDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!StringsKt.isBlank(requestKey)) {
                        String requestKeyCopy = radioDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(requestKeyCopy, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        Pair[] pairs = new Pair[1];
                        Integer selectedId = radioDialog.selectedId;
                        // The result bundle holds one entry, RESULT_SELECTED_KEY, mapped to the id
                        // that SelectionListener stored last.
                        pairs[0] = new Pair<>("RESULT_SELECTED_KEY", selectedId);
                        FragmentKt.setFragmentResult(radioDialog, requestKeyCopy, BundleKt.bundleOf(pairs));
                    }
                }
            }
        } else {
            DialogFragment dialogFragment = this.fragment;
            if ((dialogFragment != null ? 1 : defaultValue) != 0) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Attached to the RadioGroup only when a fragment is set, so its fragment field is non-null
     * when a check change arrives.
     */
    public static final class SelectionListener implements RadioGroup.OnCheckedChangeListener {
        public RadioDialog fragment;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            RadioDialog radioDialog = this.fragment;
            // Throws NullPointerException if no fragment was set, before any state changes.
            radioDialog.getClass();
            Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
            // Stores the raw RadioGroup id of the checked button, not its position; a confirm
            // click later sends this value.
            radioDialog.selectedId = Integer.valueOf(checkedId);
            Intrinsics.checkNotNullParameter(String.valueOf(checkedId), "message");
        }
    }
}
