/*
 * Binds a tabbed screen with a header title, tab strip, pager and web banner to a
 * MessageTabFragment, and adds a clickable banner icon. The constructor maps the views and marks
 * bit 2 so executeBindings attaches the icon's handler. A tap then replaces the parent's container
 * with a new InformationFragment and records that step on the back stack. Taps while viewModel is
 * null do nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import app.events2.PositionClickListener;
import app.ui.InformationFragment;
import app.ui.MessageTabFragment;

public final class TabbedWebBinding extends TabPagerBinding
         implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 2 means the listener needs attaching and bit 1 means the view model changed. The
     * starting value -1 keeps a pass pending until the constructor sets 2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView bannerIcon;
    public final PositionClickListener clickHandler;
    /**
     * Slots 2 to 5 are found by id. Slot 0 is the root LinearLayout and slot 1 the banner icon;
     * the constructor clears the tags of both.
     */
    public static final SparseIntArray VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
    static {
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.headerTitle, 2);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.tabLayout, 3);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.viewPager, 4);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.webBanner, 5);
    }

    public TabbedWebBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, VIEW_ID_SPARSE_ARRAY));
    }

    // Views of the layout, indexed as given by VIEW_ID_SPARSE_ARRAY.
    private TabbedWebBinding(View rootView, Object[] bindings) {
        // The superclass takes title, tab strip, pager and web view in that order, while the icon
        // is held in this class.
        super(rootView, (TextView) bindings[2], (RecyclerTabLayout) bindings[3],
                (ViewPager) bindings[4], (WebView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        bannerIcon = (ImageView) bindings[1];
        bannerIcon.setTag(null);
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Position 1 is passed, but onItemClick never reads it.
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
        // Only bit 2 attaches the listener. Bit 1 changes no view, because viewModel is read when
        // the tap happens.
        if ((dirtyFlags & 2L) != 0L) {
            bannerIcon.setOnClickListener(clickHandler);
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
            setViewModel((MessageTabFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(MessageTabFragment viewModel) {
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
        // The MessageTabFragment is held as a plain Fragment, since only its parent fragment
        // manager is needed.
        Fragment fragment = viewModel;
        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replaces whatever the container holds with a new InformationFragment created for
            // this tap.
            transaction.replace(tokyo.grownup.connect.R.id.container,
                    new InformationFragment());
            // With the step on the back stack, Back or popBackStack restores what the container
            // held before.
            transaction.addToBackStack("x0");
            transaction.commit();
        }
    }

}
