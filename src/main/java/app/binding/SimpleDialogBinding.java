/*
 * Base for a binding with a title text, a subtitle text and an ArticleFragment variable; a
 * subclass implements setViewModel, and the constructor stores both views, subtitle first, then
 * title.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.ArticleFragment;

public abstract class SimpleDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ArticleFragment viewModel;

    public SimpleDialogBinding(View view, TextView subtitleText, TextView titleText) {
        super(null, view, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ArticleFragment articleFragment);
}
