/*
 * Holds the single FrameLayout of a layout's binding, used as the container that fragments are
 * placed into.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    public FrameBinding(View rootView, FrameLayout fragmentFrame) {
        // No binding component and zero tracked observable fields.
        super(null, rootView, 0);
        this.frameContainer = fragmentFrame;
    }
}
