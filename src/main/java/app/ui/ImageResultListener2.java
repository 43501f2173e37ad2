/*
 * Fragment-result callback in Kotlin Function2 form for MessageFragment's crop result. It parses
 * RESULT_URI from the bundle. If the URI has a non-empty path, the fragment's voice view model
 * sends the image at that path to the chat partner; otherwise a file-not-found alert is shown. It
 * always returns Unit.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tokyo.grownup.connect.R;

/**
 * Handles the picked-image result for MessageFragment and sends that image to messageTemplate.
 */
public final class ImageResultListener2 extends Lambda implements Function2 {
    public final MessageFragment fragment;

    public ImageResultListener2(MessageFragment obj) {
        // 2 is the lambda's arity, matching Function2's two parameters.
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        Intrinsics.checkNotNullParameter("<anonymous parameter 0>", str);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        int zeroFlag = MessageFragment.ZERO_FLAG;
        Intrinsics.checkNotNullParameter("tag", "m0".concat(" setFragmentResultListener"));
        String fallbackPath = "";

        // A missing RESULT_URI is parsed from an empty string rather than rejected here.
        Uri uri = Uri.parse(bundle.getString("RESULT_URI", ""));
        MessageFragment fragment = this.fragment;

        // Only a URI with a path is sent, and it is sent by its file path rather than as the URI.
        // A null path shows the file-not-found dialog instead.
        if (uri != null && uri.getPath() != null && !uri.getPath().isEmpty()) {
            MessageViewModel mVoiceViewModel = fragment.getVoiceViewModel();
            // messageTemplate is read when the result arrives, so the partner loaded by then is
            // used.
            User messageTemplate = fragment.messageTemplate;
            String path = uri.getPath();
            mVoiceViewModel.sendImage(path != null ? path : fallbackPath, messageTemplate);
        } else {
            int defaultVersion = AlertDialogFragment.DEFAULT_VERSION;
            String errorMessage = fragment.getString(R.string.error_file_not_found);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.error_file_not_found)", errorMessage);
            AlertDialogFragment dialog = AlertDialogFragment.AlertDialogFactory.newInstance(errorMessage);
            // Shown in the parent fragment manager with an empty tag, the same manager
            // MessageFragment opens its dialogs in.
            dialog.show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
