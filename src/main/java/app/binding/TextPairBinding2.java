/*
 * Abstract holder for a title TextView and a message TextView, plus a dialog variable of type
 * AlertMessageDialogFragment. The variable stays null until a concrete subclass's setDialog
 * assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.AlertMessageDialogFragment;

public abstract class TextPairBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView messageText;
    public AlertMessageDialogFragment dialog ;

    public TextPairBinding2(View _root, TextView titleText, TextView messageText) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setDialog(app.dialog.AlertMessageDialogFragment dialog);

}
