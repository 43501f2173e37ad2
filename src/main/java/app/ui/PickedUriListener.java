/*
 * Handles an image picker result for AlbumTabFragment: the URI string from the bundle is parsed
 * and its path sent as an image for the fragment's user through MessageViewModel.sendImage. When
 * no path can be read, an alert with the file-not-found message is shown on the parent fragment
 * manager instead.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickedUriListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final AlbumTabFragment fragment;

    public PickedUriListener(AlbumTabFragment albumTabFragment) {
        super(2);
        this.fragment = albumTabFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        int defaultTabType = AlbumTabFragment.DEFAULT_TAB_TYPE;
        Intrinsics.checkNotNullParameter("t2".concat(" setFragmentResultListener"), "tag");
        // A result without RESULT_URI gives the empty string, which is parsed like any other
        // value.
        Uri parse = Uri.parse(bundle.getString("RESULT_URI", ""));
        // Only the path is sent, so a URI without a path component is treated as a missing file.
        if (parse == null || parse.getPath() == null) {
            int dialogVersion = AlertDialogFragment.DEFAULT_VERSION;
            String message = this.fragment.getString(R.string.error_file_not_found);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_file_not_found)");
            AlertDialogFragment.AlertDialogFactory.newInstance(message).show(this.fragment.getParentFragmentManager(), "");
        } else {
            MessageViewModel mediaViewModel = this.fragment.getMediaViewModel();
            User user = this.fragment.getUser();
            String path = parse.getPath();
            // The path is read again from the Uri; a null falls back to the empty string.
            mediaViewModel.sendImage(path == null ? "" : path, user);
        }
        return Unit.INSTANCE;
    }
}
