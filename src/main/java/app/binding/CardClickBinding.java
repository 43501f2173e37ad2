/*
 * Binds a dialog layout so that tapping the card layout or its image dismisses the
 * ImageDialogFragment set through setModel(). The constructor maps views, creates two click
 * listeners, marks bit 0x2 dirty and requests a rebind, after which executeBindings() attaches the
 * listeners. A click before setModel() does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dialog.ImageDialogFragment;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class CardClickBinding extends SingleImageBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Slots 0 and 1 hold the root layout and the card image, so these ids start at 2 and the array
     * needs 4 slots.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.cardView, 2);
        viewIdIndex.put(com.appsflyer.R.id.image, 3);
    }

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final ImageView cardImage;

    public final PositionClickListener cardClickListener;
    public final PositionClickListener imageClickListener;

    /**
     * Bit 0x2 asks for the listeners to be attached and bit 0x1 records a model change; the field
     * is read and written under synchronized (this).
     */
    public long dirtyFlags = -1;

    public CardClickBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private CardClickBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3]);
        final CardView cardView = (CardView) bindings[2];

        this.cardLayout = (RelativeLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        // The listeners are created before dirtyFlags is set, so the first executeBindings() never attaches a
        // null listener.
        cardClickListener = new PositionClickListener(this, 1);
        imageClickListener = new PositionClickListener(this, 2);

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setModel() that runs during the pass
            // marks the binding dirty again instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Click listeners are attached only on the initial binding pass.
        if ((flags & 0x2L) != 0L) {
            cardLayout.setOnClickListener(cardClickListener);
            cardImage.setOnClickListener(imageClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setModel(ImageDialogFragment model) {
        this.model = model;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings() ignores it; the listeners need no update
            // because onItemClick() reads model at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Ids 1 and 2 match the two listeners; both dismiss the dialog, and any other position is
        // ignored.
        switch (position) {
            case 1:
                if (model != null) {
                    model.dismissDialog();
                }
                break;
            case 2:
                if (model != null) {
                    model.dismissDialog();
                }
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            // A value of another type throws ClassCastException; null clears the model.
            setModel((ImageDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
