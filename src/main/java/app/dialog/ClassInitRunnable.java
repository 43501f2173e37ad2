/*
 * Runnable whose run reads one static int field from one of five classes, picked by the kind
 * number fixed at construction, and discards the value; MatchingQuestionFragment creates kind 0 as
 * its placeholder hideRunnable.
 */
package app.dialog;

import app.ui.MessageThreadFragment;
import app.ui.VoiceRecorderFragment2;
import app.ui.VoiceRecorderFragment3;

public final class ClassInitRunnable implements Runnable {
    /**
     * Chooses the case in run: 0 to 3 each pick one class, and any other value goes to the default
     * case.
     */
    public final int kind;

    public ClassInitRunnable(int i) {
        this.kind = i;
    }

    // Each case only reads a static field of the chosen class.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = MatchingQuestionFragment.INITIAL_INDEX;
                return;
            case 1:
                int i2 = CustomDialogPlayVoiceFragment.DEFAULT_INT;
                return;
            case 2:
                int i3 = MessageThreadFragment.DEFAULT_INDEX;
                return;
            case 3:
                int i4 = VoiceRecorderFragment3.DEFAULT_ID;
                return;
            default:
                int i5 = VoiceRecorderFragment2.DEFAULT_VALUE;
                return;
        }
    }
}
