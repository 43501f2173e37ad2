/*
 * Runs when voice playback reaches its end. It closes the hosting dialog first. Then, only if the
 * fragment's arguments hold a non-blank request key, it posts an empty result under that key to
 * the parent fragment manager, so whoever opened the dialog learns that playback finished.
 */
package app.dialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final CustomDialogPlayVoiceFragment fragment;

    public final void onCompletion(MediaPlayer mediaPlayer3) {

        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = fragment;
        // The default of an empty string makes an absent key count as blank. So fragments from
        // newInstanceWithUrl, which set no request key, post nothing, while previews from
        // newPreviewInstance post under KEY_PREVIEW.
        String string = customDialogPlayVoiceFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
        String key;
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        if (!StringsKt.isBlank(string)) {
            customDialogPlayVoiceFragment = fragment;
            key = customDialogPlayVoiceFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            // The bundle carries no data; the result's only meaning is that playback completed for
            // this key.
            customDialogPlayVoiceFragment.getParentFragmentManager().setFragmentResult(key, new Bundle());
        }
    }

    public CompletionListener(CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment) {
        this.fragment = customDialogPlayVoiceFragment;
    }
}
