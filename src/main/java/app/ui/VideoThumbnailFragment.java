/*
 * Shows a still frame from a video as a confirmation preview. A factory builds the fragment with
 * the video URI in its arguments. onCreateView inflates the data-bound layout, then reads that URI
 * back. It either shows an error dialog for a blank URI or pulls one frame with
 * MediaMetadataRetriever into the image view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ImageModelBinding;
import app.dialog.AlertDialogFragment;
import kotlin.Pair;
import tokyo.grownup.connect.R;
import kotlin.text.StringsKt;

public final class VideoThumbnailFragment extends Fragment {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    public ImageModelBinding binding;

    /**
     * Starts empty and is replaced by the ARG_VIDEO_URI argument during onCreateView.
     */
    public String videoUri = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_thumbnail, container, false);
        // Passes the fragment itself as the layout's model, so the layout can bind to its public
        // fields such as videoUri.
        binding.setModel(this);

        // If ARG_VIDEO_URI is absent this stays an empty string and takes the error branch below.
        videoUri = requireArguments().getString("ARG_VIDEO_URI", "");

        // A blank URI still returns the inflated view, just with no image set.
        if (StringsKt.isBlank(videoUri)) {
            final String errorMessage = getString(R.string.error_common);
            final AlertDialogFragment fragment = AlertDialogFragment.Factory.newInstance(errorMessage);
            fragment.show(getParentFragmentManager(), "");
        } else {
            Uri uri = Uri.parse(videoUri);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // setDataSource can throw for an unreadable URI. The finally block still releases
                // the retriever in that case.
                retriever.setDataSource(getContext(), uri);
                // getFrameAtTime with no argument lets the retriever choose a representative
                // frame. It may return null, which leaves the image view empty.
                Bitmap image = retriever.getFrameAtTime();
                binding.imageView.setImageBitmap(image);
            } finally {
                try {
                    // An exception from release is swallowed so it cannot replace one thrown while
                    // reading the frame.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        View view = binding.getRoot();
        return view;
    }

    /**
     * Delegates to Factory so both entry points build the same arguments.
     */
    public static VideoThumbnailFragment newInstance(final String videoUri) {
        return Factory.newInstance(videoUri);
    }

    public static final class Factory {

        public static VideoThumbnailFragment newInstance(final String videoUri) {
            VideoThumbnailFragment fragment = new VideoThumbnailFragment();
            // ARG_REQUEST_KEY is always set to KEY_CONFIRM_VIDEO here. Only ARG_VIDEO_URI is read
            // in onCreateView.
            final Bundle args = BundleKt.bundleOf(
                    new Pair<>("ARG_REQUEST_KEY", "KEY_CONFIRM_VIDEO"),
                    new Pair<>("ARG_VIDEO_URI", videoUri));
            fragment.setArguments(args);
            return fragment;
        }
    }
}
