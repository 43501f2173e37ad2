/*
 * Holds the views of a layout with five item slots, each made of a ConstraintLayout container, an
 * ImageView and a TextView, plus next and previous image buttons. A subclass supplies every view
 * through the constructor and implements setViewModel for a ReceiveLikeFragment and setActivity
 * for a MainActivity. The name1 to name5 fields are second references to text1 to text5, so code
 * using either set reaches the same TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ReceiveLikeFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class HomeItemsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ConstraintLayout item1;
    @NonNull
    public final ConstraintLayout item2;
    @NonNull
    public final ConstraintLayout item3;
    @NonNull
    public final ConstraintLayout item4;
    @NonNull
    public final ConstraintLayout item5;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;

    // The nickname texts under the names ReceiveLikeFragment reads.
    public final TextView name1, name2, name3, name4, name5;

    public ReceiveLikeFragment viewModel;

    public MainActivity activity;

    public HomeItemsBinding(View _root
        , ImageView nextButton, ImageView prevButton, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ConstraintLayout item1, ConstraintLayout item2, ConstraintLayout item3, ConstraintLayout item4, ConstraintLayout item5, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        // Passes no binding component and zero local fields, so the base class tracks nothing
        // observable for this layout.
        super(null, _root, 0);
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        // Each nameN receives the same TextView as textN, so the two sets of fields can never
        // point at different views.
        this.name1 = text1;
        this.name2 = text2;
        this.name3 = text3;
        this.name4 = text4;
        this.name5 = text5;
    }
    public abstract void setViewModel(ReceiveLikeFragment viewModel);

    // ReceiveLikeFragment hands itself over under this name.
    public void setFragment(ReceiveLikeFragment fragment) {
        // Delegates to the subclass's setViewModel, so setting the fragment by either name has the
        // same effect on viewModel and the dirty flags.
        setViewModel(fragment);
    }

    public abstract void setActivity(MainActivity activity);

}
