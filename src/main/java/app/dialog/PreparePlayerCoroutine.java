/*
 * Coroutine body that CustomDialogPlayVoiceFragment.onCreateView launches on the IO dispatcher to
 * set up the fragment's MediaPlayer. It attaches the completion and prepared listeners before
 * setting any source, so no callback from preparation is missed. It then chooses the local file
 * path when one was given and the URL otherwise, and calls the blocking prepare. invoke and create
 * follow the coroutine runtime's pattern of building a fresh instance bound to the caller's
 * continuation and running it.
 */
package app.dialog;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "tokyo.grownup.connect.view.dialog.CustomDialogPlayVoiceFragment$onCreateView$1", f = "CustomDialogPlayVoiceFragment.kt", l = {}, m = "invokeSuspend")
public final class PreparePlayerCoroutine extends ContinuationImpl implements Function2 {
    private final CustomDialogPlayVoiceFragment fragment;
    private final Ref.ObjectRef filePath;
    private final String voiceUrl;

    public final Object invoke(Object p, Object p2) {
        return ((PreparePlayerCoroutine) create((CoroutineScope) p, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = this.fragment;
            // The player was created on the main thread in onCreateView, so MediaPlayer delivers
            // its listener callbacks through that thread's looper; the listeners may therefore
            // touch views.
            MediaPlayer mediaPlayer = customDialogPlayVoiceFragment.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mediaPlayer.setOnCompletionListener(new CompletionListener(customDialogPlayVoiceFragment));
            mediaPlayer.setOnPreparedListener(new PreparedListener(customDialogPlayVoiceFragment, mediaPlayer));
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(1).build());
            Ref.ObjectRef objectRef = this.filePath;
            CharSequence charSequence = (CharSequence) objectRef.element;
            boolean hasFilePath = true;
            // An empty path means no local file. A preview of type 7 with a file path plays that
            // file, while a URL instance keeps the path empty and plays the URL.
            if (charSequence.length() <= 0) {
                hasFilePath = false;
            }
            if (!hasFilePath) {
                charSequence = this.voiceUrl;
            } else {
                charSequence = (String) objectRef.element;
            }
            mediaPlayer.setDataSource((String) charSequence);
            // Blocks until the source is ready. A missing file or an unreachable URL throws here,
            // before any listener runs.
            mediaPlayer.prepare();

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows IOException and other failures from setDataSource or prepare unchanged, so
            // they surface through the coroutine.
            throw rethrow(thrown);
        }
    }

    public PreparePlayerCoroutine(CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment, Ref.ObjectRef objectRef, String str, Continuation continuation) {
        super(continuation);
        this.fragment = customDialogPlayVoiceFragment;
        this.filePath = objectRef;
        this.voiceUrl = str;
    }

    // The scope argument is not kept; the new instance shares the fragment, the path holder and
    // the URL, bound to the given completion.
    public final Continuation create(Object value, Continuation completion) {
        Ref.ObjectRef filePathRef = this.filePath;
        String str = this.voiceUrl;
        return (Continuation) (new PreparePlayerCoroutine(this.fragment, filePathRef, str, completion));
    }

    // Rethrows checked exceptions from the player without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
