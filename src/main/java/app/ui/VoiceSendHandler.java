/*
 * Sends a recorded voice message from the search tab. A non-blank RESULT_VOICE_PATH goes to
 * sendVoice together with the fragment's partner and a duration measured from the file. A blank or
 * missing path shows a file-not-found alert instead.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import v8.AudioRecorder;
import tokyo.grownup.connect.R;

public final class VoiceSendHandler extends Lambda implements Function2 {
    public final SearchTabFragment host;

    public VoiceSendHandler(SearchTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        String voicePath = bundle.getString("RESULT_VOICE_PATH", "");
        // A missing key gives "" and whitespace-only text counts as blank, so both go to the
        // alert.
        boolean hasPath = !StringsKt.isBlank(voicePath);
        SearchTabFragment fragment = this.host;
        if (hasPath) {
            int defaultIndex = SearchTabFragment.DEFAULT_INDEX;
            // The blank check does not test that the file exists; the duration is whatever
            // AudioRecorder.Companion.getDuration returns for that path.
            fragment.getMessageViewModel().sendVoice(fragment.partner, voicePath,
                    AudioRecorder.Companion.getDuration(new File(voicePath)));
        } else {
            int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
            String message = fragment.getString(R.string.error_file_not_found);
            AlertDialogFragment.Companion.newInstance(message).i0(fragment.r(), "");
        }
        return Unit.INSTANCE;
    }
}
