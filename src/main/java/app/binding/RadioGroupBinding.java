/*
 * Base binding for a dialog with two text actions and a radio group of three buttons. It holds a
 * MessageTemplateDialog that a subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.MessageTemplateDialog;

/**
 * Views of the message template dialog: cancel, OK and a group of three radio buttons.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView ok;

    @NonNull
    public final RadioGroup options;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final RadioButton optionThree;

    public RadioGroupBinding(View rootView, TextView titleView,
                             TextView contentView, RadioGroup choiceGroup, RadioButton choiceOne,
                             RadioButton choiceTwo, RadioButton choiceThree) {
        // No binding component and zero tracked observable fields.
        super(null, rootView, 0);
        // Arguments are stored by position: the first text view becomes cancel and the second
        // becomes ok.
        this.cancel = titleView;
        this.ok = contentView;
        this.options = choiceGroup;
        // The three buttons are stored in argument order, separate from the group that holds them.
        this.optionOne = choiceOne;
        this.optionTwo = choiceTwo;
        this.optionThree = choiceThree;
    }

    public abstract void setViewModel(MessageTemplateDialog dialog);

    public MessageTemplateDialog viewModel;
}
