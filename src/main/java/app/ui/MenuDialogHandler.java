package app.ui;

import android.os.Bundle;

import app.dialog.RadioDialog;
import app.model.SerializableMap;
import app.options.SelectOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

import tokyo.grownup.connect.R;

/**
 * Opens the voice recording menu whenever a result arrives. The bundle content is ignored apart
 * from a null check.
 */
public final class MenuDialogHandler extends Lambda implements Function2 {
    public final VoiceRecorderFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        Intrinsics.f("<anonymous parameter 0>", (String)key);
        Intrinsics.f("<anonymous parameter 1>", (Bundle)result);
        final androidx.fragment.app.p_2 voiceRecorderFragment = this.fragment;
        final RadioDialog.Companion companion = RadioDialog.Companion;
        final String title = voiceRecorderFragment.s(R.string.title_album_voice_recording_menu);
        Intrinsics.e("getString(R.string.title\u2026bum_voice_recording_menu)", title);
        // The dialog reports back under "KEY_MENU", so a listener for that key must be registered
        // to receive the choice.
        RadioDialog.Companion.newInstance(companion, "KEY_MENU", title,
                new SerializableMap(SelectOptions.confirmActions, 0)).i0(voiceRecorderFragment.r(), "");
        return Unit.INSTANCE;
    }

    public MenuDialogHandler(VoiceRecorderFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
