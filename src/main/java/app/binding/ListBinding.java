/*
 * Wraps a layout whose only exposed view is a RecyclerView; subclasses must supply refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    public ListBinding(View view, RecyclerView listView) {
        super(null, view, 0);
        this.listView = listView;
    }

    public abstract void refresh();
}
