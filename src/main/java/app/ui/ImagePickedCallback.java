/*
 * Handles the image picked for an album post. A usable URI path is stored as the fragment's
 * videoPath, which SendMessageCallback later reads as the file to upload. The image is then shown
 * as a rounded, center-cropped preview with Glide. A URI with no path shows a file-not-found
 * dialog instead.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokyo.grownup.connect.R;

public final class ImagePickedCallback implements Function2<String, Bundle, Unit> {

    public final PostAlbumFragment fragment;

    public ImagePickedCallback(PostAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        final String imagePath = bundle.getString("RESULT_URI", "");
        Uri uri = Uri.parse(imagePath);

        // A missing RESULT_URI falls back to an empty string, and a URI with a null or empty path
        // takes the error branch.
        if (uri != null && uri.getPath() != null && !uri.getPath().isEmpty()) {
            String path = uri.getPath();
            fragment.videoPath = path != null ? path : "";
            // ログ用のタグとメッセージ（出力はしない）
            String tag = "l2".concat(" ");
            String message = "attachmentFilePath: " + fragment.videoPath;

            // Despite its name, screenWidth holds 10 dp in pixels and serves as the corner radius.
            // At density 2.75 that is 27.5, truncated to 27.
            final int screenWidth
                    = (int) (fragment.requireContext().getResources().getDisplayMetrics().density * 10.0f);

            // Glide を使用して画像をセットする
            Glide.with(fragment.requireContext())
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new CenterCrop(), new RoundedCorners(screenWidth))
                    .into(fragment.binding.closeIcon);
        } else {
            final String errorMessage = fragment.getString(R.string.error_file_not_found);
            final AlertDialogFragment dialogFragment = AlertDialogFragment.Factory.newInstance(errorMessage);
            dialogFragment.show(fragment.getParentFragmentManager(), "");
        }

        return Unit.INSTANCE;
    }
}
