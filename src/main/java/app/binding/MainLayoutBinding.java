/*
 * Abstract base for a screen layout with a title, twelve images, a toolbar, a search bar with
 * input, hint and clear button, and four labels, plus public ProfileFragment2 model and
 * MainActivity activity fields. The constructor copies each view argument into its field and
 * registers no observable fields; subclasses implement setModel() and setActivity().
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ProfileFragment2;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final ImageView imageSeven;
    @NonNull
    public final ImageView imageEight;
    /**
     * Sits between the eighth and ninth images in the argument list, so the image fields are split
     * around it.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView imageNine;
    @NonNull
    public final ImageView imageTen;
    @NonNull
    public final ImageView imageEleven;
    @NonNull
    public final ImageView imageTwelve;
    /**
     * searchBar, messageText, searchHint and clearButton arrive as one consecutive run of
     * arguments after imageTwelve.
     */
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final EditText messageText;
    @NonNull
    public final TextView searchHint;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    /**
     * Both variable fields start null, and this class never reads them.
     */
    public ProfileFragment2 model;
    public MainActivity activity;

    /**
     * Arguments must follow this order: most are ImageViews or TextViews, so swapping two of the
     * same type still compiles but binds the wrong view to a field.
     */
    public MainLayoutBinding(View root, TextView titleText,View innerFrame, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven, ImageView imageEight, ConstraintLayout toolbarLayout, ImageView imageNine, ImageView imageTen, ImageView imageEleven, ImageView imageTwelve, LinearLayout searchBar, EditText searchInput, TextView searchHint, ImageView clearButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(null, root, 0);
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.toolbarLayout = toolbarLayout;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.imageTwelve = imageTwelve;
        this.searchBar = searchBar;
        // The searchInput argument is stored in messageText, not in a field of the same name.
        this.messageText = searchInput;
        this.searchHint = searchHint;
        this.clearButton = clearButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;

    }

    public abstract void setModel(ProfileFragment2 model);

    public abstract void setActivity(MainActivity activity);
}
