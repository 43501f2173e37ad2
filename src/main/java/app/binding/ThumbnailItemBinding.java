/*
 * Wires the name and age text views of a video thumbnail screen to a VideoThumbnailFragment:
 * tapping the name closes the screen, and tapping the age text hands the fragment's videoUri back
 * as a fragment result and then closes it. Each PositionClickListener carries an id, 1 or 2, and
 * onItemClick branches on it, reading the model stored by setModel at click time. executeBindings
 * attaches both listeners when bit 2 is set by the constructor or invalidateAll. Bit 1 from
 * setModel leads only to a pass that clears the flags.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.events2.PositionClickListener;
import app.ui.VideoThumbnailFragment;
import kotlin.Pair;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThumbnailItemBinding extends ImageModelBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray thumbnailIds;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView nameText;

    public final PositionClickListener nameClickListener;
    public final PositionClickListener ageClickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        thumbnailIds = sparseIntArray;
        // The thumbnail lands in slot 3 by id; slots 0 to 2 (root, name text, age text) come from
        // the layout's binding tags, four slots in all.
        sparseIntArray.put(R.id.thumbnail, 3);
    }

    public ThumbnailItemBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, thumbnailIds));
    }

    private ThumbnailItemBinding(View view, Object[] objArrN) {
        // Slot 3, the thumbnail ImageView, is the only view handed to the superclass; the two text
        // views are kept here.
        super(view, (ImageView) objArrN[3]);
        this.dirtyFlags = -1L;
        this.nameText = (TextView) objArrN[1];
        this.nameText.setTag(null);
        this.ageText = (TextView) objArrN[2];
        this.ageText.setTag(null);
        ((RelativeLayout) objArrN[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.nameClickListener = new PositionClickListener(this, 1);
        // Id 1 goes to the name text and id 2 to the age text, matching executeBindings.
        this.ageClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int clickId) {
        Fragment fragment;

        // Id 2 with a model sends the result and pops; id 1 falls to the end and only pops; any
        // other id, or a null model, does nothing.
        if (clickId != 1) {
            if (clickId == 2 && (fragment = this.model) != null) {
                // The model is cast back to VideoThumbnailFragment to reach its arguments and its
                // videoUri.
                VideoThumbnailFragment videoThumbnailFragment = (VideoThumbnailFragment) fragment;

                String videoUri = videoThumbnailFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(videoUri, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // With a missing or blank request key (default "") no result is sent, but the pop
                // below still runs.
                if (!StringsKt.isBlank(videoUri)) {
                    String videoUri2 = videoThumbnailFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(videoUri2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    // The result goes out under the request key itself, with the single entry
                    // RESULT_URI holding the fragment's videoUri.
                    FragmentKt.setFragmentResult(videoThumbnailFragment, videoUri2, BundleKt.bundleOf(new Pair[]{new Pair<>("RESULT_URI", videoThumbnailFragment.videoUri)}));
                }
                // Runs on both paths of the key check, so the screen closes whether or not a
                // result was sent.
                videoThumbnailFragment.getParentFragmentManager().popBackStack();
                return;
            }
            return;
        }

        fragment = this.model;

        if (fragment != null) {

            fragment.getParentFragmentManager().popBackStack();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 from setModel is not tested; clicks read the model live.
        if ((j & 2) != 0) {
            this.nameText.setOnClickListener(this.nameClickListener);
            this.ageText.setOnClickListener(this.ageClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((VideoThumbnailFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding.ImageModelBinding
    public final void setModel(VideoThumbnailFragment videoThumbnailFragment) {
        // Bit 1 records the change, observers of BR.model are notified, and a pass is scheduled.
        this.model = videoThumbnailFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }
}
