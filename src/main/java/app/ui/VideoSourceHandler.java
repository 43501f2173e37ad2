/*
 * Sends a video from the album fragment, branching on the fragment's video source type. Type 2
 * copies the RESULT_URI content into the cache with UriCopier and sends the copier's cachePath, or
 * shows a file-not-found alert if the copy fails. Type 3 sends the fixed cache file video.mp4
 * without using the URI. Any other type does nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import v8.UriCopier;
import tokyo.grownup.connect.R;

public final class VideoSourceHandler extends Lambda implements Function2 {
    public final SearchAlbumFragment host;

    public VideoSourceHandler(SearchAlbumFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        // The URI is parsed for every type but used only in the type 2 branch.
        Uri uri = Uri.parse(bundle.getString("RESULT_URI", ""));
        SearchAlbumFragment fragment = this.host;
        int sourceType = fragment.getVideoSourceType();
        if (sourceType != 2) {
            if (sourceType == 3) {
                MessageViewModel viewModel = fragment.getMessageViewModel();
                User partner = fragment.getPartner();
                // The path is the cache directory plus "/video.mp4"; if getCacheDir() is "/c",
                // "/c/video.mp4" is sent. This branch does not check that the file exists.
                viewModel.sendVideo(fragment.requireContext().getCacheDir() + "/video.mp4", partner);
            }
        } else {
            UriCopier copier = new UriCopier();
            // requireContext throws IllegalStateException if the fragment is not attached.
            Context context = fragment.requireContext();
            // cachePath is read only after copyToCache reports success, and it comes from this
            // same copier instance.
            if (copier.copyToCache(context, uri)) {
                MessageViewModel viewModel = fragment.getMessageViewModel();
                User partner = fragment.getPartner();
                viewModel.sendVideo(copier.cachePath, partner);
            } else {
                int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
                String message = fragment.getString(R.string.dialog_file_not_found_error);
                AlertDialogFragment.Companion.newInstance(message).show(fragment.getParentFragmentManager(), "");
            }
        }
        return Unit.INSTANCE;
    }
}
