/*
 * Base for the location picker binding: it holds the title text and the SendLocationFragment2
 * variable, which the subclass sets through setFragment and reads when clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SendLocationFragment2;

public abstract class MapHeaderBinding extends ViewDataBinding {
    public SendLocationFragment2 fragment;
    @NonNull
    public final TextView titleText;

    public MapHeaderBinding(View view, TextView titleText, View view2) {
        super(null, view, 0);
        this.titleText = titleText;
    }

    public abstract void setFragment(SendLocationFragment2 sendLocationFragment2);
}
