/*
 * Sends a shared file from the search album fragment. It parses RESULT_URI, and if the URI has a
 * non-empty path it passes that path with the fragment's partner to sendFile. Otherwise it shows a
 * file-not-found alert on the parent fragment manager. It follows SharedFilePathHandler but reads
 * the partner through getPartner().
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import tokyo.grownup.connect.R;

public final class SharedFilePathHandlerAlt extends Lambda implements Function2 {
    public final SearchAlbumFragment host;

    public SharedFilePathHandlerAlt(SearchAlbumFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        String fallback = "";
        // With no RESULT_URI the empty string is parsed, giving no usable path, so the alert
        // branch runs.
        Uri uri = Uri.parse(bundle.getString("RESULT_URI", ""));
        SearchAlbumFragment fragment = this.host;
        if (uri != null && uri.getPath() != null && !uri.getPath().isEmpty()) {
            int defaultIndex = SearchAlbumFragment.DEFAULT_INDEX;
            MessageViewModel viewModel = fragment.getMessageViewModel();
            User partner = fragment.getPartner();
            String path = uri.getPath();
            viewModel.sendFile(path != null ? path : fallback, partner);
        } else {
            // Reached when the parsed URI is null or its path is null or empty; nothing is sent in that case.
            int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
            String message = fragment.getString(R.string.error_file_not_found);
            // The error dialog uses the parent fragment manager and an empty tag.
            AlertDialogFragment.Companion.newInstance(message).show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
