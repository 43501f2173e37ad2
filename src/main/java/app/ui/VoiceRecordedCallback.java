/*
 * Sends a recorded voice clip for the profile's user with its length in seconds. A blank path from
 * the recorder shows a file-not-found dialog instead.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import v8.AudioRecorder.AudioInfo;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokyo.grownup.connect.R;
import kotlin.text.StringsKt;

public final class VoiceRecordedCallback implements Function2<String, Bundle, Unit> {

    public final ProfileFragment2 fragment;

    public VoiceRecordedCallback(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {

        final String voicePath = bundle.getString("RESULT_VOICE_PATH", "");
        // isBlank also treats a whitespace-only path as missing, so it goes to the error dialog.
        if (!StringsKt.isBlank(voicePath)) {
            final File recordedFile = new File(voicePath);
            // The duration is measured from the file on disk before sending, so the file must
            // exist at this path when the result arrives.
            final int duration = AudioInfo.getDurationSeconds(recordedFile);
            fragment.getSettingsViewModel().sendVoice(fragment.user, voicePath, duration);
        } else {
            final String message = fragment.getString(R.string.error_file_not_found);
            final AlertDialogFragment dialogFragment
                    = AlertDialogFragment.Factory.newInstance(message);
            dialogFragment.show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
