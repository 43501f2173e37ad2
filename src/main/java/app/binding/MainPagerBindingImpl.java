/*
 * Binds the tabbed main screen: the superclass receives the point and coin texts, the web banner,
 * the tab strip and the ViewPager2, and this class adds a close image whose tap calls showUserInfo
 * on the bound activity. setActivity stores the activity, which is read only at tap time.
 * executeBindings attaches the single click listener whenever the full-rewire bit is set.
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
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class MainPagerBindingImpl extends TabbedMainBinding implements OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 2 marks a new activity and bit 4 the full rewire from the constructor or invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ImageView closeImage;
    public final PositionClickListener closeListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 2 to 7 are found by id; slot 1 is the close image and slot 0 the root layout,
        // eight slots in all.
        sparseIntArray.put(R.id.pointAndCoin, 2);
        VIEW_IDS.put(R.id.paidPoint, 3);
        VIEW_IDS.put(R.id.freePoint, 4);
        VIEW_IDS.put(R.id.webBanner, 5);
        VIEW_IDS.put(R.id.tab, 6);
        VIEW_IDS.put(R.id.pager, 7);
    }

    public MainPagerBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, VIEW_IDS));
    }

    private MainPagerBindingImpl(View rootView, Object[] res) {
        super(rootView, (TextView) res[4], (ViewPager2) res[7], (TextView) res[3], (TextView) res[2], (TabLayout) res[6], (WebView) res[5]);
        ((LinearLayout) res[0]).setTag(null);
        closeImage = (ImageView) res[1];
        closeImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        closeListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 2 alone triggers no work, because the activity is looked up when the close image is
        // tapped.
        if ((dirty & 4) != 0) {
            closeImage.setOnClickListener(closeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActivity(@Nullable MainActivity mainActivity) {
        this.activity = mainActivity;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final void refreshWebView() {
        // empty override
    }

    /**
     * The position is not checked: any tap routed here opens the user info when an activity is set
     * and is dropped otherwise.
     */
    @Override
    public final void onItemClick(View view, int position) {
        MainActivity mainActivity = activity;
        if (mainActivity != null) {
            mainActivity.showUserInfo();
        }
    }
}
