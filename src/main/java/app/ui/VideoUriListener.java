/*
 * Handles a video picker result for AlbumTabFragment, choosing what to send by the fragment's
 * attachmentType. For type 2 the picked URI is copied into the app cache with UriCopier and the
 * copy is sent through MessageViewModel.sendVideo, or an alert is shown when copying fails. For
 * type 3 a fixed video.mp4 in the cache directory is sent and the bundle URI is not used. Any
 * other type does nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import v8.UriCopier;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoUriListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final AlbumTabFragment fragment;

    public VideoUriListener(AlbumTabFragment albumTabFragment) {
        super(2);
        this.fragment = albumTabFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A result without RESULT_URI parses the empty string.
        Uri parse = Uri.parse(bundle.getString("RESULT_URI", ""));
        int attachmentType = this.fragment.attachmentType;
        if (attachmentType != 2) {
            if (attachmentType == 3) {
                MessageViewModel mediaViewModel = this.fragment.getMediaViewModel();
                User user = this.fragment.getUser();
                // The path is the cache directory plus "/video.mp4", so a cache directory of
                // /cache gives /cache/video.mp4.
                mediaViewModel.sendVideo(this.fragment.requireContext().getCacheDir() + "/video.mp4", user);
            }
        } else {
            UriCopier uriCopier = new UriCopier();
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(parse, "videoUri");
            // copyToCache reports success as a boolean; on true, cachePath is read as the file to
            // send.
            if (uriCopier.copyToCache(context, parse)) {
                int defaultTabType = AlbumTabFragment.DEFAULT_TAB_TYPE;
                String tag = "t2".concat(" attachmentVideo copyToCacheDir");
                String logMessage = "cacheFilePath: " + uriCopier.cachePath;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(logMessage, "message");
                MessageViewModel mediaViewModel2 = this.fragment.getMediaViewModel();
                User user2 = this.fragment.getUser();
                mediaViewModel2.sendVideo(uriCopier.cachePath, user2);
            } else {
                int dialogVersion = AlertDialogFragment.DEFAULT_VERSION;
                String message = this.fragment.getString(R.string.dialog_file_not_found_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_file_not_found_error)");
                // Shown on the parent fragment manager with an empty tag; nothing is sent in this
                // case.
                AlertDialogFragment.AlertDialogFactory.newInstance(message).show(this.fragment.getParentFragmentManager(), "");
            }
        }
        return Unit.INSTANCE;
    }
}
