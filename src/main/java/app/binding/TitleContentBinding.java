/*
 * Binds a layout with a title, a content text and a thumbnail to an ArticleFragment; tapping the
 * thumbnail closes the screen by popping the parent fragment manager's back stack. The constructor
 * maps the views and marks bit 2 so executeBindings attaches the one click handler. The fragment
 * is read only at tap time, and a tap with no view model does nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.events2.PositionClickListener;
import app.ui.ArticleFragment;

public final class TitleContentBinding extends SimpleDialogBinding
        implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 2 means the listener needs attaching and bit 1 means the view model changed. The
     * starting value -1 keeps a pass pending until the constructor sets 2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView thumbnailView;
    public final PositionClickListener clickHandler;
    /**
     * The title and content ids come from a library's R class rather than the app's. They fill
     * slots 2 and 3, with the root RelativeLayout at 0 and the thumbnail at 1.
     */
    public static final SparseIntArray VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
    static {
        VIEW_ID_SPARSE_ARRAY.put(com.appsflyer.R.id.title, 2);
        VIEW_ID_SPARSE_ARRAY.put(com.appsflyer.R.id.content, 3);
    }

    public TitleContentBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, VIEW_ID_SPARSE_ARRAY));
    }

    // Views of the layout, indexed as given by VIEW_ID_SPARSE_ARRAY.
    private TitleContentBinding(View rootView, Object[] bindings) {
        // Content (slot 3) is passed before title (slot 2), following the superclass's parameter
        // order.
        super(rootView, (TextView) bindings[3], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // The id is not read by onItemClick, which acts the same for any position.
        clickHandler = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener. Bit 1 from setViewModel changes no view.
        if ((dirtyFlags & 2L) != 0L) {
            thumbnailView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, dropping any pending bit 1, while bit 2 makes the next pass
            // reattach the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setViewModel((ArticleFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ArticleFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs bit 1 in, so a pending bit 2 survives.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View v, int position) {
        Fragment fragment = viewModel;
        if (fragment != null) {
            // popBackStack queues the pop instead of running it at once, and does nothing when the
            // back stack is empty.
            fragment.getParentFragmentManager().popBackStack();
        }
    }

}
