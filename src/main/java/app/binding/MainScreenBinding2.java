/*
 * Abstract base for a screen layout of three images, a linear container, a title, a search input
 * inside a RelativeLayout, two labels, a footer container and a RecyclerView, plus public
 * MessageFragment model and MainActivity activity fields. The constructor copies each argument
 * into its same-named field in order and registers no observable fields; subclasses implement
 * setModel() and setActivity().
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

import app.ui.MessageFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class MainScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RelativeLayout searchContainer;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Both start null, and nothing in this class reads them.
     */
    public MessageFragment model;
    public MainActivity activity;

    /**
     * Several arguments share a type (three ImageViews, three TextViews, two RelativeLayouts), so
     * a swapped pair still compiles but fills the wrong field.
     */
    public MainScreenBinding2(View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout linearContainer, TextView titleText, EditText searchInput, RelativeLayout searchContainer, TextView labelOne, TextView labelTwo, RelativeLayout footerContainer, RecyclerView recyclerView) {
        super(null, root, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(MessageFragment model);

    public abstract void setActivity(MainActivity activity);
}
