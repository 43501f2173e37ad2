package app.binding;

import android.view.View;

import app.ui.RegisterPopupFragment;

/**
 * Base binding with no views of its own. State is supplied through setState.
 */
public abstract class SwitchBinding extends androidx.databinding.ViewDataBinding {
    public RegisterPopupFragment state;

    public SwitchBinding(View _root) {
        super(0, _root, null);
    }

    public abstract void setState(RegisterPopupFragment state);
}
