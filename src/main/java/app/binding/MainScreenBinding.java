/*
 * Abstract binding for a screen whose views are a title TextView, a content LinearLayout, an
 * EditText input and three ImageViews for menu, close and search. It also holds two mutable
 * variables, an AlbumTabFragment and a MainActivity, which a concrete subclass receives through
 * the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.AlbumTabFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class MainScreenBinding extends ViewDataBinding {

    public AlbumTabFragment fragment;
    public MainActivity activity;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView searchIcon;

    public MainScreenBinding(final View view, final TextView titleView, final LinearLayout contentLayout, final EditText inputField, final ImageView menuIcon, final ImageView closeIcon, final ImageView searchIcon) {
        // No binding component and zero observed fields are passed to the parent; each view
        // argument is stored in the field of the same name.
        super(null, view, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
    }

    public abstract void setActivity(final MainActivity activity);

    public abstract void setFragment(final AlbumTabFragment fragment);
}
