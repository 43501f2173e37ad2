/*
 * Binds a menu layout to a ListItem so that four tappable views each open a different screen. The
 * constructor takes the root, three images and a label from the mapped views, builds four
 * PositionClickListener instances numbered 1 to 4, and schedules a first rebind. executeBindings
 * attaches the listeners, and onItemClick turns the number into a fragment transaction on the
 * viewModel's parent fragment manager. The three images open PostAlbumFragment with arguments 1, 2
 * and 3, and the label opens a new AlbumFragment. Without a viewModel, the taps do nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.AlbumFragment;
import app.ui.ListItem;
import app.ui.PostAlbumFragment;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.R;

public final class MainMenuBinding extends SimpleBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Only the buttons container is found by id, in slot 5. Slots 1 to 4 come from the layout's
     * binding tags and become the four tappable views.
     */
    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        indexById.put(R.id.buttons, 5);
    }
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView labelText;
    public final PositionClickListener mviewModelFourthClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelThirdClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelSecondClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelFirstClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;

    public MainMenuBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, indexById));
    }

    private MainMenuBinding(View root, Object[] views) {
        super(root);
        ((RelativeLayout) views[0]).setTag(null);
        firstImage = (ImageView) views[1];
        // The binding tags served only to locate the views, so they are cleared once captured. The
        // root then stores this binding under R.id.dataBinding, which lets the library find it
        // from the view.
        firstImage.setTag(null);
        secondImage = (ImageView) views[2];
        secondImage.setTag(null);
        thirdImage = (ImageView) views[3];
        thirdImage.setTag(null);
        labelText = (TextView) views[4];
        labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each number is the case onItemClick handles: 4 for the label, and 3 down to 1 for the
        // third to first image.
        mviewModelFourthClickAndroidViewViewOnClickListener = new PositionClickListener(this, 4);
        mviewModelThirdClickAndroidViewViewOnClickListener = new PositionClickListener(this, 3);
        mviewModelSecondClickAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
        mviewModelFirstClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 2 means all bindings are stale, and setViewModel adds bit 1. Overwriting the
            // initial -1 with 2 leaves only the listener attachment pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int type) {
        // Each button replaces the container's content with its own screen
        switch (type) {
            // Example: a tap on secondImage arrives as type 2 and runs the second case, which
            // replaces the container with PostAlbumFragment.newInstance(2). An unknown type
            // matches no case and does nothing.
            case 1:
                {
                    ListItem viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        // replace swaps out whatever fragment sits in R.id.container, and commit
                        // schedules the transaction rather than running it at once.
                        FragmentManager manager = viewModel.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, PostAlbumFragment.PostAlbumFactory.newInstance(1));
                        transaction.commit();
                    }
                    return;
                }
            case 2:
                {
                    ListItem viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        FragmentManager manager = viewModel.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, PostAlbumFragment.PostAlbumFactory.newInstance(2));
                        transaction.commit();
                    }
                    return;
                }
            case 3:
                {
                    ListItem viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        FragmentManager manager = viewModel.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, PostAlbumFragment.PostAlbumFactory.newInstance(3));
                        transaction.commit();
                    }
                    return;
                }
            case 4:
                {
                    ListItem viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        FragmentManager manager = viewModel.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, new AlbumFragment());
                        transaction.commit();
                    }
                    return;
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: right after construction the flags are 2, so 2 & 2 is non-zero and all four
        // listeners are set. After a later setViewModel the flags are 1 and nothing is reattached,
        // because the listeners look up viewModel on each click.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstImage.setOnClickListener(mviewModelFirstClickAndroidViewViewOnClickListener);
            this.secondImage.setOnClickListener(mviewModelSecondClickAndroidViewViewOnClickListener);
            this.thirdImage.setOnClickListener(mviewModelThirdClickAndroidViewViewOnClickListener);
            this.labelText.setOnClickListener(mviewModelFourthClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
