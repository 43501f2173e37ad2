/*
 * Abstract base with no views, only a state variable of type RegisterPopupFragment. StatusBinding
 * implements setState.
 */
package app.binding;

import android.view.View;

import app.ui.RegisterPopupFragment;

public abstract class SwitchBinding extends androidx.databinding.ViewDataBinding {
    public RegisterPopupFragment state;

    public SwitchBinding(View _root) {
        super(null, _root, 0);
    }

    public abstract void setState(RegisterPopupFragment state);
}
