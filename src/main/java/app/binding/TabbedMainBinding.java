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
 * Views are assigned by position, so each argument's type, not the field name, decides what a
 * field holds. dragArea is a ViewPager2, hintForMail a TabLayout and hintForMatch a WebView.
 */
public abstract class TabbedMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentScreenName;
    @NonNull
    public final ViewPager2 dragArea;
    @NonNull
    public final TextView dropTarget;
    @NonNull
    public final TextView hintForCooperation;
    @NonNull
    public final TabLayout hintForMail;
    @NonNull
    public final WebView hintForMatch;

    public MainActivity activity;

    public TabbedMainBinding(View _root
        , TextView currentScreenName, ViewPager2 dragArea, TextView dropTarget, TextView hintForCooperation, TabLayout hintForMail, WebView hintForMatch) {
        super(0, _root, null);
        this.currentScreenName = currentScreenName;
        this.dragArea = dragArea;
        this.dropTarget = dropTarget;
        this.hintForCooperation = hintForCooperation;
        this.hintForMail = hintForMail;
        this.hintForMatch = hintForMatch;
    }
    public abstract void setActivity(MainActivity activity);

    public abstract void refreshWebView();

}
