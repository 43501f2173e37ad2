/*
 * Abstract binding base for a layout rooted in a CardView, which it exposes as card for subclasses
 * such as ProfileCardBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    public CardViewBinding(View view, View view2, CardView cardView) {
        super(null, view, 0);
        this.card = cardView;
    }
}
