/*
 * Abstract binding with no view fields that passes only the root to the parent, with no observed
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

    public PlainViewBinding(final View view) {
        super(null, view, 0);
    }

}
