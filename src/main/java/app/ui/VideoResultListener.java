/*
 * Fragment-result callback for MessageFragment that sends a video attachment. The fragment's
 * attachmentType picks the source. Type 2 copies the returned URI's content into the cache with
 * UriCopier and sends that copy. Type 3 sends a fixed video.mp4 in the app cache directory. Any
 * other type does nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import v8.UriCopier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Lambda;

public final class VideoResultListener extends Lambda implements Function2 {
    public final MessageFragment fragment;

    public VideoResultListener(MessageFragment obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String resultKey = (String) p0;
        Bundle resultBundle = (Bundle) p1;
        Intrinsics.checkNotNullParameter(resultKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(resultBundle, "bundle");

        // A missing RESULT_URI parses "" into an empty Uri; the URI is used only by type 2.
        Uri videoUri = Uri.parse(resultBundle.getString("RESULT_URI", ""));
        MessageFragment fragment = this.fragment;

        if (fragment.attachmentType == 2) {
            UriCopier uriCopier = new UriCopier();
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullParameter(videoUri, "videoUri");
            // The result tells whether the copy succeeded; on success cachePath holds the copied
            // file's path, which is read below.
            boolean success = uriCopier.copyToCache(context, videoUri);
            if (success) {
                int zeroFlag = MessageFragment.ZERO_FLAG;
                // The tag and message are only checked for null, not logged.
                String tag = "m0".concat(" attachmentVideo copyToCacheDir");
                String message = "cacheFilePath: " + uriCopier.cachePath;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(message, "message");

                MessageViewModel mVoiceViewModel = fragment.getVoiceViewModel();
                User messageTemplate = fragment.messageTemplate;
                String videoPath = uriCopier.cachePath;
                // Sends the cached copy's path together with the fragment's messageTemplate user.
                mVoiceViewModel.sendVideo(videoPath, messageTemplate);
            } else {
                int defaultVersion = AlertDialogFragment.DEFAULT_VERSION;
                // On a failed copy, shows the file-not-found dialog and sends nothing.
                String errorMessage = fragment.getString(R.string.dialog_file_not_found_error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.dialog_file_not_found_error)");
                AlertDialogFragment dialog = AlertDialogFragment.AlertDialogFactory.newInstance(errorMessage);
                dialog.show(fragment.getParentFragmentManager(), "");
            }
        } else {
            int inputType = fragment.attachmentType;
            if (inputType == 3) {
                MessageViewModel mVoiceViewModel2 = fragment.getVoiceViewModel();
                User messageTemplate2 = fragment.messageTemplate;
                File externalDir = fragment.requireContext().getCacheDir();
                // Type 3 ignores the returned URI and sends the path of video.mp4 directly under
                // getCacheDir, without checking that the file exists.
                String videoPath2 = externalDir + "/video.mp4";
                mVoiceViewModel2.sendVideo(videoPath2, messageTemplate2);
            }
        }
        return Unit.INSTANCE;
    }
}
