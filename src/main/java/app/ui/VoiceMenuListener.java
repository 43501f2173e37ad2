/*
 * Fragment-result callback for VoiceRecorderFragment3 that opens a single-choice RadioDialog
 * titled with the voice-recording menu string. The dialog is created with request key KEY_MENU and
 * its options come from SelectOptions.confirmRetryActions, passed along with 0. The incoming key
 * and bundle are checked for null but otherwise unused.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog.RadioDialog;
import app.model.SerializableMap;
import app.options.SelectOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Lambda;

public final class VoiceMenuListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final VoiceRecorderFragment3 fragment;

    public VoiceMenuListener(VoiceRecorderFragment3 obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Unit invoke(String p0, Bundle p1) {
        // These casts are redundant, since the generic signature already types both parameters.
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");

        RadioDialog.Companion factory = RadioDialog.Companion;
        Fragment parent = this.fragment;
        String title = parent.getString(R.string.title_profile_voice_recording_menu);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title…ile_voice_recording_menu)");
        // The options are wrapped in SerializableMap so they can be passed to the dialog factory.
        RadioDialog dialog = RadioDialog.newInstance("KEY_MENU", title, new SerializableMap(SelectOptions.confirmRetryActions, 0));
        // Shown through the parent fragment manager with an empty tag.
        dialog.show(parent.getParentFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
