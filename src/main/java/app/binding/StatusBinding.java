/*
 * Binds a layout whose two TextViews send a boolean result to a RegisterPopupFragment held in
 * state. A click on the subtitle calls sendResult(true), and a click on the title calls
 * sendResult(false). The constructor maps three views and creates listeners numbered 2 and 1.
 * executeBindings attaches them under dirty bit 0x2. setState only sets bit 0x1, because the
 * handler reads state when the click happens.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.ui.RegisterPopupFragment;
import tokyo.grownup.connect.R;

public final class StatusBinding  extends SwitchBinding implements PositionClickListener.OnPositionClickListener {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    // listeners
    public final app.events2.PositionClickListener mCallback17;
    public final app.events2.PositionClickListener mCallback18;

    public StatusBinding(@androidx.annotation.NonNull android.view.View root) {
        // No id map is passed, so all three slots (the root RelativeLayout and both TextViews) are
        // found through their binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private StatusBinding(android.view.View root, Object[] bindings) {
        super(root);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);


        // Number 2 is the subtitle's listener and number 1 the title's. onItemClick maps 2 to true
        // and 1 to false, so swapping them would invert the result.
        mCallback17 = new app.events2.PositionClickListener(this, 2);
        mCallback18 = new app.events2.PositionClickListener(this, 1);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only bit 0x2 makes the first executeBindings attach both listeners.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the state variable is accepted. An object that is not a RegisterPopupFragment
        // throws ClassCastException.
        if (BR.state == variableId) {
            setState((RegisterPopupFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            this.titleText.setOnClickListener(mCallback18);
            this.subtitleText.setOnClickListener(mCallback17);
        }
    }

    @Override
    public void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        // A null state, or any number other than 1 and 2, makes the click do nothing.
        switch (callbackArg_1) {
            case 2: {
                boolean stateJavaLangObjectNull = false;
                RegisterPopupFragment state = this.state;


                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    {
                        state.sendResult(true);
                    }
                }
                break;
            }
            case 1: {
                boolean stateJavaLangObjectNull = false;
                RegisterPopupFragment state = this.state;


                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    {
                        state.sendResult(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setState(RegisterPopupFragment State) {
        this.state = State;
        synchronized (this) {
            // executeBindings never tests bit 0x1. It only keeps hasPendingBindings true until the
            // next pass clears all bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
