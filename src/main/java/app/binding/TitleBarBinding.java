/*
 * Abstract binding base for a title bar with a title TextView and an icon ImageView. A
 * MainActivity is held in activity and set through setActivity, and concrete bindings implement
 * onBack.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class TitleBarBinding extends ViewDataBinding {

    public MainActivity activity;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    public TitleBarBinding(View _root,
            TextView titleText, ImageView iconImage) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setActivity(MainActivity activity);

    public abstract void onBack();

}
