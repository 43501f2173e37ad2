/*
 * Runs once the fragment's MediaPlayer is prepared. It stores the clip length in the fragment's
 * duration field, which ProgressRunnable later counts down from, and shows the full length in
 * whole seconds. It also makes emailText visible.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.view.View;

import app.binding.InfoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import tokyo.grownup.connect.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final CustomDialogPlayVoiceFragment fragment;
    private final MediaPlayer player;

    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Uses the player captured at construction; PreparePlayerCoroutine passes the same player
        // the listener is registered on.
        final MediaPlayer preparedPlayer = player;
        CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = fragment;
        customDialogPlayVoiceFragment.duration = preparedPlayer.getDuration();
        int defaultInt = CustomDialogPlayVoiceFragment.DEFAULT_INT;
        StringBuilder sb = new StringBuilder();
        sb.append('r');
        sb.append(" setOnPreparedListener");
        String tag = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("duration: ");
        sb2.append(customDialogPlayVoiceFragment.duration);
        String message = sb2.toString();
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        InfoBaseBinding binding = customDialogPlayVoiceFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Same floor division as ProgressRunnable at position 0: duration 65400 ms shows 65.
        String remainText = customDialogPlayVoiceFragment.getString(R.string.text_remain_second_value,
                new Object[]{customDialogPlayVoiceFragment.duration / 1000});
        binding.phoneText.setText(remainText);
        binding = customDialogPlayVoiceFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Shown only after preparation has finished.
        binding.emailText.setVisibility(View.VISIBLE);
    }

    public PreparedListener(CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment, MediaPlayer mediaPlayer) {
        this.fragment = customDialogPlayVoiceFragment;
        this.player = mediaPlayer;
    }
}
