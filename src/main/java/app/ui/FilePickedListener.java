/*
 * Receives a picked file as a URI string under "RESULT_URI" and sends that file's path as an image
 * through the ProfileFragment2's settings view model, on behalf of the fragment's user. When no
 * path can be taken from the URI, it instead shows an alert dialog with the file-not-found error.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import tokyo.grownup.connect.R;

public final class FilePickedListener extends Lambda implements Function2 {
    public final ProfileFragment2 this$0;

    public FilePickedListener(ProfileFragment2 $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "bundle");
        // A bundle without "RESULT_URI" supplies "", and that empty string is what gets parsed.
        Uri uri = Uri.parse(((Bundle) pBundle).getString("RESULT_URI", ""));
        if (uri == null || uri.getPath() == null) {
            int i = AlertDialogFragment.DEFAULT_VERSION;
            String string = this.this$0.getString(R.string.error_file_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_file_not_found)");
            AlertDialogFragment.Factory.newInstance(string).show(this.this$0.getParentFragmentManager(), "");
            return Unit.INSTANCE;
        }
        MessageViewModel settingsViewModel = this.this$0.getSettingsViewModel();
        User user = this.this$0.user;
        // user must already be set on the fragment. If it is null, the property exception naming
        // user is thrown and no image is sent.
        if (user != null) {
            String path = uri.getPath();
            if (path == null) {
                path = "";
            }
            // sendImage receives only the path part of the URI, not the full URI string.
            settingsViewModel.sendImage(path, user);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
    }
}
