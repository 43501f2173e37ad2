/*
 * Base binding for a search screen with a text field and a result list. It holds a MainActivity
 * and a HelpListFragment, which subclasses set through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;
import app.ui.HelpListFragment;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final EditText inputText;

    public SearchInputBinding(View rootView, EditText searchField,
                              RecyclerView searchList) {
        super(null, rootView, 0);
        // The text field comes first in the arguments and the list second, the reverse of the
        // order in which the fields are declared.
        this.inputText = searchField;
        this.resultList = searchList;
    }

    /**
     * Each abstract setter is expected to store its argument in the matching public field below.
     */
    public abstract void setActivity(MainActivity activity);

    public abstract void setViewModel(HelpListFragment helpFragment);

    public MainActivity activity;

    public HelpListFragment viewModel;
}
