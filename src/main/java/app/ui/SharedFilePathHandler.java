/*
 * Sends a shared file from the search tab. It parses RESULT_URI from the bundle, and when the URI
 * has a non-empty path it passes that path and the fragment's partner to the message view model's
 * sendFile. Otherwise it shows a file-not-found alert through the fragment's manager.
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

public final class SharedFilePathHandler extends Lambda implements Function2 {
    public final SearchTabFragment host;

    public SharedFilePathHandler(SearchTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        String fallback = "";
        // A missing key parses the empty string, whose path is null or empty, so it ends in the
        // alert.
        Uri uri = Uri.parse(bundle.getString("RESULT_URI", ""));
        SearchTabFragment fragment = this.host;
        if (uri != null && uri.getPath() != null && !uri.getPath().isEmpty()) {
            int defaultIndex = SearchTabFragment.DEFAULT_INDEX;
            MessageViewModel viewModel = fragment.getMessageViewModel();
            User partner = fragment.partner;
            String path = uri.getPath();
            // The path is read again after the check, and the "" fallback applies only if this
            // second read is null.
            viewModel.sendFile(path != null ? path : fallback, partner);
        } else {
            // Reached when the parsed URI or its path is null or empty; nothing is sent.
            int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
            String message = fragment.getString(R.string.error_file_not_found);
            AlertDialogFragment.Companion.newInstance(message).i0(fragment.r(), "");
        }
        return Unit.INSTANCE;
    }
}
