/*
 * Abstract binding that holds one ProgressBar, annotated non-null, and leaves showProgress to each
 * subclass; it passes no binding component and zero observed fields to the parent.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBinding(final View view, final ProgressBar progressBar) {
        super(null, view, 0);
        this.progressBar = progressBar;
    }

    public abstract void showProgress();
}
