/*
 * Abstract holder for a setting row's container, title and value views, which a subclass passes
 * in; it registers no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mValue;

    public SettingItemBindingBase(View view, LinearLayout layout, TextView view1, TextView view2) {
        super(null, view, 0);
        this.mContainer = layout;
        this.mTitle = view1;
        this.mValue = view2;
    }
}
