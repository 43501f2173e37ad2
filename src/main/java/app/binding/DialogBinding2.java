/*
 * Abstract binding base for a dialog layout with title, message and button text views and an
 * AlertDialogFragment variable that subclasses such as TitleDialogBinding store through setDialog.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.AlertDialogFragment;

public abstract class DialogBinding2 extends ViewDataBinding {
    public AlertDialogFragment dialogModel;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView buttonView;

    @NonNull
    public final TextView titleView;

    /**
     * The order is title, message, button; TitleDialogBinding attaches its click listener to
     * buttonView, so passing views in another order moves the click to the wrong view.
     */
    public DialogBinding2(View view, TextView textView, TextView textView2, TextView textView3) {
        super(null, view, 0);
        this.titleView = textView;
        this.messageView = textView2;
        this.buttonView = textView3;
    }

    public abstract void setDialog(AlertDialogFragment alertDialogFragment);
}
