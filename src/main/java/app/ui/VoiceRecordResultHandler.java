/*
 * Handles the choice made in the voice recorder menu result. Choice 0 opens a preview dialog for
 * the recorded file. Choice 2 sends the file's path back under the request key taken from the
 * fragment's arguments, then makes the call on r(). Any other value does nothing. Both acting
 * branches need outputVoiceFile to be assigned first.
 */
package app.ui;

import android.os.Bundle;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

import regex.StringUtils;

import app.dialog.CustomDialogPlayVoiceFragment;

public final class VoiceRecordResultHandler extends Lambda implements Function2 {
    public final VoiceRecorderFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        // selected is compared only with 0 and 2; every other value returns without any action.
        final int selected = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", (String)key, "bundle",
                (Bundle)result, "RESULT_SELECTED_KEY", -1);
        final VoiceRecorderFragment voiceRecorderFragment = this.fragment;
        if (selected != 0) {
            if (selected == 2) {
                // A blank ARG_REQUEST_KEY skips sending the path, but the call on r() at the end
                // of this branch still runs.
                final Object requestKey = voiceRecorderFragment.X().getString("ARG_REQUEST_KEY", "");
                Intrinsics.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);
                if (!StringUtils.isBlank((String)requestKey)) {
                    final String resultKey = voiceRecorderFragment.X().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", resultKey);
                    final Pair[] pairs = new Pair[1];
                    final File outputVoiceFile = voiceRecorderFragment.outputVoiceFile;
                    // outputVoiceFile is late-initialized; choosing an option before it is
                    // assigned throws UninitializedPropertyAccessException.
                    if (outputVoiceFile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                        throw null;
                    }
                    final String path = outputVoiceFile.getPath();
                    // The path is sent under RESULT_VOICE_PATH, which is the key the receiver of
                    // the result must read.
                    pairs[0] = new Pair<>("RESULT_VOICE_PATH", path);
                    androidx.activity.m_2.K(androidx.activity.m_2.l(pairs), voiceRecorderFragment, resultKey);
                }
                voiceRecorderFragment.r().O();
            }
        }
        else {
            final int defaultInt = CustomDialogPlayVoiceFragment.DEFAULT_INT;
            final File outputVoiceFile = voiceRecorderFragment.outputVoiceFile;
            if (outputVoiceFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputVoiceFile");
                throw null;
            }
            final String path = outputVoiceFile.getPath();
            Intrinsics.e("outputVoiceFile.path", path);
            // The preview dialog gets the recording's path string with the fixed argument 7, not
            // the File object.
            CustomDialogPlayVoiceFragment.Factory.newPreviewInstance(7, path).i0(voiceRecorderFragment.r(), "");
        }
        return Unit.INSTANCE;
    }

    public VoiceRecordResultHandler(VoiceRecorderFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
