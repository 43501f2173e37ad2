/*
 * Declares a list layout with a title, a subtitle and a RecyclerView, plus a CouponListDialog
 * variable that is null until set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CouponListDialog;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public CouponListDialog viewModel;

    public abstract void setViewModel(CouponListDialog viewModel);

    /**
     * The bannerLayout argument is accepted but is not kept in any field.
     */
    public ListScreenBinding2(View root, TextView titleText2, TextView subtitleText2, View bannerLayout, RecyclerView listView2) {
        super(null, root, 0);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.listView = listView2;
    }
}
