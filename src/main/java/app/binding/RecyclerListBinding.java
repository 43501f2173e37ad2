/*
 * Base for a binding that exposes one RecyclerView and a SearchSettingFragment variable; a
 * subclass supplies setViewModel, and the constructor only stores the list view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SearchSettingFragment;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public SearchSettingFragment viewModel;

    public RecyclerListBinding(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SearchSettingFragment searchSettingFragment);
}
