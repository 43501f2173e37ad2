/*
 * Base holder for a main screen layout with three TextViews, a ViewPager2, a TabLayout and a
 * WebView, plus a MainActivity reference. Subclasses implement setActivity and refreshWebView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Views are assigned by position, so each argument's type decides what a field holds.
 */
public abstract class TabbedMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView coinText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView pointAndCoinText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final WebView webView;

    public MainActivity activity;

    /**
     * Mapping in order: the first TextView becomes coinText and the ViewPager2 becomes pager. The
     * next two TextViews become pointText and pointAndCoinText, followed by tabLayout and webView.
     */
    public TabbedMainBinding(View _root
        , TextView currentScreenName, ViewPager2 dragArea, TextView dropTarget, TextView hintForCooperation, TabLayout hintForMail, WebView hintForMatch) {
        super(null, _root, 0);
        this.coinText = currentScreenName;
        this.pager = dragArea;
        this.pointText = dropTarget;
        this.pointAndCoinText = hintForCooperation;
        this.tabLayout = hintForMail;
        this.webView = hintForMatch;
    }
    public abstract void setActivity(MainActivity activity);

    public abstract void refreshWebView();

}
