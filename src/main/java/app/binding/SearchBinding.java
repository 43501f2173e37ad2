/*
 * Abstract holder for one EditText and a viewModel variable of type InquiryFragment. The variable
 * stays null until a concrete subclass's setViewModel assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import app.ui.InquiryFragment;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final EditText searchInput;
    public InquiryFragment viewModel;

    public SearchBinding(View _root, EditText searchInput) {
        super(null, _root, 0);
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(InquiryFragment viewModel);
}
