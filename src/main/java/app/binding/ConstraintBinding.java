/*
 * Abstract binding base for a layout with three ConstraintLayout sections and eight text views,
 * plus a SendLikeDialog variable named state that a concrete subclass receives through setState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.SendLikeDialog;

public abstract class ConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    /**
     * Nothing in this class assigns this field, so it stays null until a subclass's setState
     * stores a value.
     */
    public SendLikeDialog state;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    /**
     * Arguments map by position: the three layouts become first, second and third layout, and the
     * eight text views become firstText through eighthText in order, though firstText is declared
     * after the others.
     */
    public ConstraintBinding(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(null, view, 0);
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
    }

    public abstract void setState(SendLikeDialog sendLikeDialog);
}
