/*
 * Handles an image-pick result for the profile fragment. A null result does nothing, and a URI
 * whose MIME type contains "image/" goes to the fragment as a string. Any other URI shows an error
 * alert. The type is looked up through the fragment's context and content resolver, and a null
 * anywhere in that chain gives an empty type, which fails the check. onError passes failures to
 * the fragment's onImagePickFailed.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import app.dialog.AlertDialogFragment;
import kotlin.text.StringsKt;
import tokyo.grownup.connect.R;

public final class ImagePickCallback implements ActivityResultCallback {
    public final ProfileFragment3 host;

    public ImagePickCallback(ProfileFragment3 host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        int defaultIndex = ProfileFragment3.DEFAULT_INDEX;
        ProfileFragment3 fragment = this.host;
        // A null URI ends the callback with no dialog and no call into the fragment.
        if (uri != null) {
            Context context = fragment.getContext();
            ContentResolver contentResolver;
            String type;
            // Example: with no attached context, type becomes "", contains("image/") is false, and
            // the error dialog is shown.
            if (context == null || (contentResolver = context.getContentResolver()) == null
                    || (type = contentResolver.getType(uri)) == null) {
                type = "";
            }
            // only image content is accepted
            if (StringsKt.contains(type, "image/", false)) {
                String uriString = uri.toString();
                fragment.onImagePicked(uriString);
            } else {
                int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
                String message = fragment.getString(R.string.dialog_file_not_found_error);
                // The alert is shown on the parent fragment manager with an empty tag.
                AlertDialogFragment.AlertDialogFactory.newInstance(message).show(fragment.getParentFragmentManager(), "");
            }
        }
    }

    public final void onError(Exception e) {
        int defaultIndex = ProfileFragment3.DEFAULT_INDEX;
        ProfileFragment3 fragment = this.host;
        fragment.onImagePickFailed();
    }
}
