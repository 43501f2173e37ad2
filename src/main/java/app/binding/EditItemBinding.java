/*
 * Abstract binding for an edit row that holds a title, a subtitle, an input field and an action
 * view, plus a TextInputDialog item that subclasses set through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.TextInputDialog;

public abstract class EditItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView actionView;

  /**
   * The constructor does not set this field, so it is null until setItem is called.
   */
  public TextInputDialog item;

  public EditItemBinding(View view, TextView titleView, TextView subtitleView, EditText inputField,
      TextView actionView) {
    super(null, view, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputField = inputField;
    this.actionView = actionView;
  }

  public abstract void setItem(TextInputDialog item);
}
