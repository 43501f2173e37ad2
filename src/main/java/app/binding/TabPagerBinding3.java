/*
 * Binds a layout with a tab strip, a ViewPager and a WebView banner under a root LinearLayout,
 * extending PlainViewBinding. It declares no variables, so setVariable always returns false.
 * executeBindings only clears the dirty word, and bit 2 exists just to mark the first pass as
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import tokyo.grownup.connect.R;

public final class TabPagerBinding3 extends PlainViewBinding {

    /**
     * The three ids map to slots 1 to 3; slot 0 is the root LinearLayout, so mapBindings is asked
     * for 4 slots.
     */
    public static final SparseIntArray sViewIds;

    public long dirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();

        sViewIds.put(R.id.tabLayout, 1);
        sViewIds.put(R.id.viewPager, 2);
        sViewIds.put(R.id.webBanner, 3);
    }

    public TabPagerBinding3(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
    }

    private TabPagerBinding3(View root, Object[] bindings) {
        super(root);
        // Each cast throws ClassCastException if the view at that id in the layout has another
        // type.
        RecyclerTabLayout tabLayout = (RecyclerTabLayout) bindings[1];
        ViewPager viewPager = (ViewPager) bindings[2];
        WebView webBanner = (WebView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Same value that invalidateAll uses, so a reset binding and a fresh one look the same
            // to hasPendingBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
