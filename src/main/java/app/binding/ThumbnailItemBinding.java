package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.events2.PositionClickListener;
import app.ui.VideoThumbnailFragment;
import kotlin.Pair;
import tokyo.grownup.connect.R;

/**
 * Thumbnail item whose name and age texts route clicks, by click id, to the bound
 * VideoThumbnailFragment.
 */
public final class ThumbnailItemBinding extends ImageModelBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Slot 3 is the thumbnail passed to the superclass. The root, name and age views take slots 0
     * to 2, so the count is 4.
     */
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
        sparseIntArray.put(R.id.thumbnail, 3);
    }

    public ThumbnailItemBinding(@NonNull View view) {
        this(view, ViewDataBinding.N(view, 4, thumbnailIds));
    }

    private ThumbnailItemBinding(View view, Object[] objArrN) {
        super(view, (ImageView) objArrN[3]);
        this.dirtyFlags = -1L;
        this.nameText = (TextView) objArrN[1];
        this.nameText.setTag(null);
        this.ageText = (TextView) objArrN[2];
        this.ageText.setTag(null);
        ((RelativeLayout) objArrN[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.nameClickListener = new PositionClickListener(this, 1);
        this.ageClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 2 makes the first K pass attach both click listeners.
            this.dirtyFlags = 2L;
        }
        O();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onClick(View view, int clickId) {
        Fragment fragment;

        if (clickId != 1) {
            if (clickId == 2 && (fragment = this.model) != null) {
                // setModel accepts only a VideoThumbnailFragment, so this cast holds as long as
                // model is set through it.
                VideoThumbnailFragment videoThumbnailFragment = (VideoThumbnailFragment) fragment;

                // Despite the name, this holds the request key. A missing key gives "", never
                // null.
                String videoUri = videoThumbnailFragment.X().getString("ARG_REQUEST_KEY", "");
                m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", videoUri);
                if (!t7.q_2.g(videoUri)) {
                    String videoUri2 = videoThumbnailFragment.X().getString("ARG_REQUEST_KEY", "");
                    m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", videoUri2);
                    // Sends the fragment's videoUri under RESULT_URI, addressed by the request
                    // key.
                    androidx.activity.m_2.K(androidx.activity.m_2.l(new Pair[]{new Pair<>("RESULT_URI", videoThumbnailFragment.videoUri)}), videoThumbnailFragment, videoUri2);
                }
                // Runs whether or not a result was sent.
                videoThumbnailFragment.r().O();
                return;
            }
            return;
        }

        fragment = this.model;

        if (fragment != null) {

            fragment.r().O();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void K() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners read model at click time, so setModel's bit 1 needs no rebinding.
        if ((j & 2) != 0) {
            this.nameText.setOnClickListener(this.nameClickListener);
            this.ageText.setOnClickListener(this.ageClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean L() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ImageModelBinding
    public final void setModel(VideoThumbnailFragment videoThumbnailFragment) {
        this.model = videoThumbnailFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        p();
        O();
    }
}
