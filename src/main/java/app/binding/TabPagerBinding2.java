/*
 * Base binding for a tabbed search screen. It holds two icons, two panels, a search field, a tab
 * strip, a pager and a web view, plus two extra names that SearchTabFragment reads. It also holds
 * a SearchTabFragment that subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import app.ui.SearchTabFragment;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerTabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final WebView webView;

    /**
     * The names SearchTabFragment reads for the two views it uses besides the six above: the panel
     * the leftIcon click shows (the fragment hides it in clearSearch) and the progress view shown
     * while the banner page loads.
     */
    @NonNull
    public final LinearLayout searchOverlay;

    @NonNull
    public final ProgressBar layoutProgress;

    public TabPagerBinding2(View rootView, ImageView leftIcon,
                            ImageView rightIcon, LinearLayout leftPanel, LinearLayout rightPanel,
                            EditText searchInput, RecyclerTabLayout tabLayout, ViewPager pager,
                            WebView webView) {
        // No binding component and zero tracked observable fields.
        super(null, rootView, 0);
        // The eight constructor arguments are stored under the same names, in the same order.
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.webView = webView;
        // searchOverlay is the same object as leftPanel, so showing or hiding one shows or hides
        // the other.
        this.searchOverlay = leftPanel;
        // Looked up by id instead of being passed in. findViewById returns null when the inflated
        // layout has no view with this id.
        this.layoutProgress = rootView.findViewById(tokyo.grownup.connect.R.id.layoutProgress);
    }

    public abstract void setViewModel(SearchTabFragment viewModel);

    public SearchTabFragment viewModel;
}
