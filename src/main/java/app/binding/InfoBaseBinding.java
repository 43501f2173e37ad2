/*
 * Abstract binding holder for a contact-style layout with five final text views, assigned once in
 * the constructor. It also holds one nullable CustomDialogPlayVoiceFragment variable, which
 * subclasses set through setFragment. ViewDataBinding receives no binding component and zero local
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.CustomDialogPlayVoiceFragment;

public abstract class InfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView phoneText;
    @Nullable
    public CustomDialogPlayVoiceFragment fragment;

    public InfoBaseBinding(View view1, TextView nameText, TextView emailText, TextView phoneText,
            TextView addressText, TextView noteText) {
        super(null, view1, 0);
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.noteText = noteText;
    }

    public abstract void setFragment(@Nullable CustomDialogPlayVoiceFragment fragment);
}
