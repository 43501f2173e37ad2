/*
 * Binds a card layout whose root RelativeLayout and title TextView both dismiss the
 * ActionResultDialogFragment held in dialog. The constructor maps five views, creates
 * PositionClickListener objects numbered 1 and 2, and schedules a rebind. executeBindings attaches
 * the listeners, and onItemClick sends each number to dismissAndSendResult. Bit 0x2 means the
 * listeners must be attached, and bit 0x1 records a dialog change. Because dialog is read only
 * when a click happens, setting it later needs no reattach.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import app.dialog.ActionResultDialogFragment;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class ItemCardBinding extends LayoutBaseBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Slots 2 to 4 are found by id. The root in slot 0 and the title text in slot 1 are found by
     * their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;

    // listeners
    public final app.events2.PositionClickListener mCallback11;
    public final app.events2.PositionClickListener mCallback12;

    public ItemCardBinding(@androidx.annotation.NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ItemCardBinding(android.view.View root, Object[] bindings) {
        super(root
                , (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3]);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Number 1 goes to the root and number 2 to the title text, as executeBindings shows. Both
        // lead to the same call in onItemClick.
        mCallback11 = new app.events2.PositionClickListener(this, 1);
        mCallback12 = new app.events2.PositionClickListener(this, 2);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 0x2 is set, and that is the bit executeBindings tests, so the first pass
            // attaches both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback12);
            this.mboundView0.setOnClickListener(mCallback11);
        }
    }

    @Override
    public void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        // Both cases do the same thing. A null dialog makes the click do nothing, and any other
        // number falls through with no effect.
        switch (callbackArg_1) {
            case 2: {
                boolean dialogJavaLangObjectNull = false;
                ActionResultDialogFragment dialog = this.dialog;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    {
                        dialog.dismissAndSendResult();
                    }
                }
                break;
            }
            case 1: {
                boolean dialogJavaLangObjectNull = false;
                ActionResultDialogFragment dialog = this.dialog;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    {
                        dialog.dismissAndSendResult();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setDialog(ActionResultDialogFragment Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.dialog == variableId) {
            // A value of another type throws ClassCastException here. Returning true tells the
            // caller that this layout declares the variable.
            setDialog((ActionResultDialogFragment) variable);
            return true;
        }
        // Any other variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
