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

public final class VideoUriListener extends m7.g_2 implements Function2<String, Bundle, Unit> {
    public final AlbumTabFragment fragment;

    public VideoUriListener(AlbumTabFragment albumTabFragment) {
        super(2);
        this.fragment = albumTabFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        Uri parse = Uri.parse(bundle.getString("RESULT_URI", ""));
        int attachmentType = this.fragment.attachmentType;
        // Type 2 copies the picked URI into the cache and sends the copy; type 3 ignores the URI
        // and sends the fixed file video.mp4; other types do nothing.
        if (attachmentType != 2) {
            if (attachmentType == 3) {
                MessageViewModel mediaViewModel = this.fragment.getMediaViewModel();
                User user = this.fragment.getUser();
                // The path joins the cache directory and the file name, giving
                // "<cacheDir>/video.mp4".
                mediaViewModel.sendVideo(this.fragment.Y().getCacheDir() + "/video.mp4", user);
            }
        } else {
            UriCopier uriCopier = new UriCopier();
            Context context = this.fragment.Y();
            m7.f_2.e("videoUri", parse);
            // When copyToCache returns false, no video is sent and a file-not-found dialog is
            // shown instead.
            if (uriCopier.copyToCache(context, parse)) {
                int defaultTabType = AlbumTabFragment.DEFAULT_TAB_TYPE;
                String tag = "t2".concat(" attachmentVideo copyToCacheDir");
                String logMessage = "cacheFilePath: " + uriCopier.cachePath;
                m7.f_2.f("tag", tag);
                m7.f_2.f("message", logMessage);
                MessageViewModel mediaViewModel2 = this.fragment.getMediaViewModel();
                User user2 = this.fragment.getUser();
                // cachePath is read only after a successful copy.
                mediaViewModel2.sendVideo(uriCopier.cachePath, user2);
            } else {
                int dialogVersion = AlertDialogFragment.DEFAULT_VERSION;
                String message = this.fragment.s(R.string.dialog_file_not_found_error);
                m7.f_2.e("getString(R.string.dialog_file_not_found_error)", message);
                AlertDialogFragment.AlertDialogFactory.newInstance(message).i0(this.fragment.r(), "");
            }
        }
        return Unit.INSTANCE;
    }
}
