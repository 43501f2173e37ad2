/*
 * Fragment-result callback for VoiceRecorderFragment3 that acts on a selected menu index. Index 0
 * opens a preview dialog that plays the recorded voice file. Index 2 returns the file's path to
 * the caller under the fragment's ARG_REQUEST_KEY argument and closes the screen. Every other
 * value, including the -1 default, does nothing.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.CustomDialogPlayVoiceFragment;
import java.io.File;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Lambda;

public final class VoiceRecordingResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final VoiceRecorderFragment3 fragment;

    public VoiceRecordingResultListener(VoiceRecorderFragment3 obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Unit invoke(String p0, Bundle p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        // A bundle without this key yields -1, which matches neither branch.
        int result = bundle.getInt("RESULT_SELECTED_KEY", -1);
        VoiceRecorderFragment3 fragment = this.fragment;

        if (result != 0) {
            if (result == 2) {
                String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullParameter(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // With a blank request key no result is posted, but the back stack is still
                // popped, so the screen closes without handing back the recording.
                boolean hasKey = !StringsKt.isBlank(requestKey);

                if (hasKey) {
                    String key = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullParameter(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                    // outputVoiceFile must be set before index 0 or 2 arrives; otherwise this
                    // throws UninitializedPropertyAccessException.
                    File voiceFile = fragment.outputVoiceFile;
                    if (voiceFile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                        throw null;
                    }
                    String path = voiceFile.getPath();
                    // The result bundle carries the recording's path string under
                    // RESULT_VOICE_PATH.
                    FragmentKt.setFragmentResult(fragment, key, BundleKt.bundleOf(new Pair[]{new Pair("RESULT_VOICE_PATH", path)}));
                }
                // Sits outside the key check, so index 2 always closes this screen.
                fragment.getParentFragmentManager().popBackStack();
            }
        } else {
            int defaultMenu = CustomDialogPlayVoiceFragment.DEFAULT_INT;
            File voiceFile = fragment.outputVoiceFile;
            if (voiceFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                throw null;
            }
            String path = voiceFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "outputVoiceFile.path");

            // Passes 8 together with the recorded file's path to the preview dialog factory.
            CustomDialogPlayVoiceFragment dialog = CustomDialogPlayVoiceFragment.Factory.newPreviewInstance(8, path);
            dialog.show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
