/*
 * Records the path of a recorded voice clip on the album post screen so a later upload can read
 * it.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoicePathResultCallback implements Function2<String, Bundle, Unit> {

    public final PostAlbumFragment fragment;

    public VoicePathResultCallback(PostAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        final String voicePath = bundle.getString("RESULT_VOICE_PATH", "");
        // Stored in videoPath, the field SendMessageCallback uploads from. There is no blank
        // check, so a missing key stores an empty string.
        fragment.videoPath = voicePath;
        return Unit.INSTANCE;
    }
}
