/*
 * Serves as one ActivityResultCallback class for two PostAlbumFragment results, and $r8$classId
 * selects which one. With 0 it receives a picked Uri and reads its MIME type through the
 * ContentResolver. Image URIs go to showVoiceFragment as strings, while video URIs are copied into
 * the cache by UriCopier and their cached path drives a thumbnail load. Any other id receives a
 * Boolean and, when it is true, points videoPath at video.mp4 in the activity's cache directory
 * and loads that thumbnail.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.AlertDialogFragment;
import kotlin.text.StringsKt;
import v8.UriCopier;
import tokyo.grownup.connect.R;

public final class UriPickerCallback<T> implements ActivityResultCallback<T> {
    public final int $r8$classId;
    public final PostAlbumFragment this$0;

    public UriPickerCallback(PostAlbumFragment postAlbumFragment, int i) {
        // The id is fixed per instance, so each registered launcher must pass the id that matches
        // its result type. Otherwise the cast to Uri or Boolean fails.
        this.$r8$classId = i;
        this.this$0 = postAlbumFragment;
    }

    @Override
    public final void onActivityResult(T obj) {
        switch (this.$r8$classId) {
            case 0:
                Uri uri2 = (Uri) obj;
                PostAlbumFragment postAlbumFragment = this.this$0;
                int i = PostAlbumFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(postAlbumFragment, "this$0");
                // A null Uri, meaning nothing was picked, returns without any change.
                if (uri2 != null) {
                    Context context = postAlbumFragment.getContext();
                    // The type stays "" when there is no context, no resolver or no known type. An
                    // empty type matches neither prefix, so the URI is silently ignored.
                    String str = "";
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            String type = contentResolver.getType(uri2);
                            if (type != null) {
                                str = type;
                            }
                        }
                    }
                    // The prefix test is case-sensitive. For example, "image/png" matches, while a
                    // type that is neither image nor video, such as "audio/mpeg", falls to the
                    // final branch and returns.
                    if (StringsKt.startsWith(str, "image/", false)) {
                        String uri3 = uri2.toString();
                        Intrinsics.checkNotNullExpressionValue(uri3, "uri.toString()");
                        postAlbumFragment.showVoiceFragment(uri3);
                        return;
                    } else if (StringsKt.startsWith(str, "video/", false)) {
                        UriCopier uriCopier = new UriCopier();
                        // When the copy fails, videoPath is left unchanged and the file-not-found
                        // error dialog is shown instead.
                        if (uriCopier.copyToCache(postAlbumFragment.requireActivity(), uri2)) {
                            postAlbumFragment.videoPath = uriCopier.cachePath;
                            postAlbumFragment.loadVideoThumbnail();
                            return;
                        }
                        int i2 = AlertDialogFragment.DEFAULT_VERSION;
                        String string = postAlbumFragment.getString(R.string.dialog_file_not_found_error);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_file_not_found_error)");
                        AlertDialogFragment.Factory.newInstance(string).show(postAlbumFragment.getParentFragmentManager(), "");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                Boolean bool = (Boolean) obj;
                PostAlbumFragment postAlbumFragment2 = this.this$0;
                int i3 = PostAlbumFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(postAlbumFragment2, "this$0");
                // The null check throws if the result delivers no Boolean. false leaves videoPath
                // unchanged.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // The cache directory's path is joined with "/video.mp4". For example, a cache
                    // directory of "/x/cache" gives "/x/cache/video.mp4".
                    postAlbumFragment2.videoPath = postAlbumFragment2.requireActivity().getCacheDir() + "/video.mp4";
                    postAlbumFragment2.loadVideoThumbnail();
                    return;
                }
                return;
        }
    }
}
