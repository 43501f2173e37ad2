package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import app.ui.SearchTabFragment;

/**
 * Search tab layout: two icons with their panels, a search field, a tab strip, a view pager and a
 * web view.
 */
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
     * Eight views in field order. Swapping two arguments of the same type, such as the icons or
     * the panels, still compiles, so callers must keep this order.
     */
    public TabPagerBinding2(View rootView, ImageView leftIcon,
                            ImageView rightIcon, LinearLayout leftPanel, LinearLayout rightPanel,
                            EditText searchInput, RecyclerTabLayout tabLayout, ViewPager pager,
                            WebView webView) {
        super(0, rootView, null);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.webView = webView;
    }

    public abstract void setViewModel(SearchTabFragment viewModel);

    public SearchTabFragment viewModel;
}
