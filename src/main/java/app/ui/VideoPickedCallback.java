/*
 * Handles a video chosen or recorded for a profile and sends it through the settings view model
 * with the fragment's user. The fragment's unusedCounter selects the source. With 2, the picked
 * URI is copied to the cache first, and a failed copy shows a file-not-found dialog. With 3, a
 * fixed video.mp4 in the cache directory is sent. Any other value does nothing.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import v8.UriCopier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokyo.grownup.connect.R;

public final class VideoPickedCallback implements Function2<String, Bundle, Unit> {

    public final ProfileFragment2 fragment;

    public VideoPickedCallback(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        final String videoUri = bundle.getString("RESULT_URI", "");
        Uri uri = Uri.parse(videoUri);

        if (fragment.unusedCounter == 2) {
            UriCopier uriCopier = new UriCopier();
            // copyToCache reports success as a boolean, and on success the copied file's location
            // is read from cachePath.
            final boolean result = uriCopier.copyToCache(fragment.requireContext(), uri);
            if (result) {
                // ログ用のタグとメッセージ（出力はしない）
                String tag = "e3".concat(" attachmentVideo copyToCacheDir");
                String message = "cacheFilePath: " + uriCopier.cachePath;
                fragment.getSettingsViewModel().sendVideo(uriCopier.cachePath, fragment.user);
            } else {
                // "ファイルが見つかりません"
                final String message = fragment.getString(R.string.dialog_file_not_found_error);
                final AlertDialogFragment dialogFragment
                        = AlertDialogFragment.Factory.newInstance(message);
                dialogFragment.show(fragment.getParentFragmentManager(), "");
            }
        } else if (fragment.unusedCounter == 3) {
            // This branch ignores the URI in the bundle and expects the video to already exist at
            // cacheDir/video.mp4.
            fragment.getSettingsViewModel().sendVideo(
                    fragment.requireContext().getCacheDir() + "/video.mp4", fragment.user);
        }
        return Unit.INSTANCE;
    }
}
