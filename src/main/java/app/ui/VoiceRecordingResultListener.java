package app.ui;

import android.os.Bundle;

import app.dialog.CustomDialogPlayVoiceFragment;
import java.io.File;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import regex.StringUtils;
import runtime.FunctionBase;
import runtime.Intrinsics;

/**
 * Acts on a selected index returned under RESULT_SELECTED_KEY for VoiceRecorderFragment3.
 */
public final class VoiceRecordingResultListener extends FunctionBase implements Function2 {
    public final VoiceRecorderFragment3 fragment;

    public VoiceRecordingResultListener(VoiceRecorderFragment3 obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        // A missing key yields -1. Only 0 and 2 act; every other value is ignored.
        int result = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", str, "bundle", bundle,
                "RESULT_SELECTED_KEY", -1);
        VoiceRecorderFragment3 fragment = this.fragment;

        if (result != 0) {
            // Choice 2 returns the recorded path only if the caller supplied a non-blank
            // ARG_REQUEST_KEY. This screen is popped either way.
            if (result == 2) {
                String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);
                boolean hasKey = !StringUtils.isBlank(requestKey);

                if (hasKey) {
                    String key = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue("requireArguments().getString(ARG_REQUEST_KEY, \"\")", key);

                    // outputVoiceFile must be set before any result arrives, or this throws.
                    File voiceFile = fragment.outputVoiceFile;
                    if (voiceFile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                        throw null;
                    }
                    String path = voiceFile.getPath();
                    // The path travels under RESULT_VOICE_PATH together with the caller's request
                    // key.
                    androidx.activity.m_2.K(androidx.activity.m_2.l(new Pair[]{new Pair("RESULT_VOICE_PATH", path)}), fragment, key);
                }
                fragment.getParentFragmentManager().popBackStack();
            }
        } else {
            // Choice 0 opens a preview dialog for the recorded file without leaving this screen.
            int defaultMenu = CustomDialogPlayVoiceFragment.DEFAULT_INT;
            File voiceFile = fragment.outputVoiceFile;
            if (voiceFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                throw null;
            }
            String path = voiceFile.getPath();
            Intrinsics.checkNotNullExpressionValue("outputVoiceFile.path", path);

            CustomDialogPlayVoiceFragment dialog = CustomDialogPlayVoiceFragment.Factory.newPreviewInstance(8, path);
            dialog.show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
