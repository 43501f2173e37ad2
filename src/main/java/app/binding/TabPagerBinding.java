/*
 * Base for a binding that holds a title text, a RecyclerTabLayout, a ViewPager and a WebView,
 * along with a MessageTabFragment variable that a subclass sets through setViewModel. The
 * constructor only stores the four views in the order given and does not link the tab layout to
 * the pager.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.MessageTabFragment;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final WebView webView;

    public MessageTabFragment viewModel;

    public TabPagerBinding(View view, TextView titleText, RecyclerTabLayout tabLayout, ViewPager viewPager, WebView webView) {
        super(null, view, 0);
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.webView = webView;
    }

    public abstract void setViewModel(MessageTabFragment messageTabFragment);
}
