/*
 * Abstract binding for a screen with a RelativeLayout toolbar, three TextViews, a LinearLayout
 * footer, an EditText search input, an ImageView and a RecyclerView, all held as final fields set
 * once in the constructor. It also carries a mutable ProfileFragment variable that subclasses set
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProfileFragment;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public ProfileFragment viewModel;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public RecyclerScreenBinding(final View view, final TextView textView, final RelativeLayout relativeLayout, final TextView textView2, final LinearLayout linearLayout, final EditText editText, final ImageView imageView, final RecyclerView recyclerView, final TextView textView3) {
        // The three TextView arguments land, in order, in emptyView, subtitleView and titleView;
        // each other argument goes to the one field of its type.
        super(null, view, 0);
        this.emptyView = textView;
        this.toolbarLayout = relativeLayout;
        this.subtitleView = textView2;
        this.footerLayout = linearLayout;
        this.searchInput = editText;
        this.iconView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = textView3;
    }

    public abstract void setViewModel(final ProfileFragment viewModel);

}
