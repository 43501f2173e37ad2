/*
 * Binds a root LinearLayout holding title and content TextViews, with no variables to set. The
 * constructor maps three slots, tags the binding onto the root and schedules one pass. After that,
 * executeBindings only clears bit 1, the single dirty flag, under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class TitleContentBindingImpl extends TitleBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        // Title is mapped to slot 1 and content to slot 2; slot 0 is the root, found by its
        // binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.appsflyer.R.id.title, 1);
        viewIdMap.put(com.appsflyer.R.id.content, 2);
    }

    public TitleContentBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private TitleContentBindingImpl(View view, Object[] bindings) {
        // Slot 2 (content) is passed in the parameter before slot 1 (title); swapping the indices
        // would hand the two TextViews to the opposite parameters of TitleBinding.
        super(view, (TextView) bindings[2], (TextView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
