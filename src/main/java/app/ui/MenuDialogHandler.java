/*
 * Handles a fragment result by ignoring its key and bundle and opening a radio-choice menu for the
 * voice recording screen. The menu lists SelectOptions.confirmActions and uses the request key
 * "KEY_MENU".
 */
package app.ui;

import android.os.Bundle;

import app.dialog.RadioDialog;
import app.model.SerializableMap;
import app.options.SelectOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tokyo.grownup.connect.R;
import androidx.fragment.app.Fragment;

public final class MenuDialogHandler extends Lambda implements Function2 {
    public final VoiceRecorderFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        Intrinsics.checkNotNullParameter((String)key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle)result, "<anonymous parameter 1>");
        final Fragment voiceRecorderFragment = this.fragment;
        final RadioDialog.Companion companion = RadioDialog.Companion;
        final String title = voiceRecorderFragment.getString(R.string.title_album_voice_recording_menu);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title\u2026bum_voice_recording_menu)");
        // The dialog is shown on the parent fragment manager, so its "KEY_MENU" result goes
        // through that manager, and a listener registered there for that key receives the choice.
        RadioDialog.newInstance("KEY_MENU", title,
                new SerializableMap(SelectOptions.confirmActions, 0)).show(voiceRecorderFragment.getParentFragmentManager(), "");
        return Unit.INSTANCE;
    }

    public MenuDialogHandler(VoiceRecorderFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
