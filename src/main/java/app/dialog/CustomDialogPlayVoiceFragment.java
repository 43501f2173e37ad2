package app.dialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.binding.InfoBaseBinding;
import app.support.KotlinHelpers;
import app.viewmodel.PageLoaderViewModel;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Dialog that plays one voice clip. Types 7 and 8 play a local file path; every other type plays
 * ARG_VOICE_URL. ARG_VOICE_TYPE picks the title and caption.
 */
public final class CustomDialogPlayVoiceFragment extends androidx.fragment.app.n {
    public static final int DEFAULT_INT;
    public InfoBaseBinding binding;
    public MediaPlayer mediaPlayer;
    public int duration;
    public final Lazy viewModel;
    public final Handler handler;
    public Runnable progressRunnable;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * The store, extras and factory producers share one lazy owner, so the owner is resolved at
     * most once. The view model itself is only built on first getValue().
     */
    public CustomDialogPlayVoiceFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(ownerProvider));
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerLazy);
        DefaultCreationExtrasProvider extrasProducer = new DefaultCreationExtrasProvider(ownerLazy);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this, ownerLazy);
        this.viewModel = KotlinHelpers.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PageLoaderViewModel.class),
                storeProducer,
                extrasProducer,
                factoryProducer
        );
        // Main-looper handler, so posted progress runnables run on the UI thread and can touch
        // views.
        this.handler = new Handler(Looper.getMainLooper());
        // progressRunnable is never null, so removeCallbacks in R has a target even if playback
        // never started.
        this.progressRunnable = new ClassInitRunnable(1);
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (InfoBaseBinding) androidx.activity.e_2.b("inflater", inflater, inflater,
                tokyo.grownup.connect.R.layout.fragment_custom_dialog_play_voice, null,
                "inflate(inflater, R.layo\u2026_play_voice, null, false)");
        // Gives the layout access to this fragment's methods.
        binding.setFragment(this);
        h0();

        // An empty path means "use the URL". Only types 7 and 8 fill it in.
        final Ref.ObjectRef filePath = new Ref.ObjectRef();
        filePath.element = "";

        // Types 1/3 and 2/4 show the same texts. An unlisted type leaves the layout's own texts in
        // place.
        switch (X().getInt("ARG_VOICE_TYPE")) {
            case 1:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_message_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_voice_message));
                break;
            case 2:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_album_voice));
                break;
            case 3:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_message_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_voice_message));
                break;
            case 4:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_album_voice));
                break;
            case 5:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_information_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_information_voice));
                break;
            case 6:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_profile_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_profile_voice));
                break;
            case 7:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_preview_album_voice));
                // A missing key yields "", which falls back to the URL.
                String filePath1 = X().getString("ARG_VOICE_FILE_PATH", "");
                Intrinsics.checkNotNullExpressionValue(filePath1, "requireArguments().getSt\u2026(ARG_VOICE_FILE_PATH, \"\")");
                filePath.element = filePath1;
                break;
            case 8:
                binding.noteText.setText(s(tokyo.grownup.connect.R.string.title_play_profile_voice));
                binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_play_profile_voice));
                String filePath2 = X().getString("ARG_VOICE_FILE_PATH", "");
                Intrinsics.checkNotNullExpressionValue(filePath2, "requireArguments().getSt\u2026(ARG_VOICE_FILE_PATH, \"\")");
                filePath.element = filePath2;
                break;
            default:
                break;
        }

        final String voice = X().getString("ARG_VOICE_URL", "");

        // A new player is made per view. H releases it.
        mediaPlayer = new MediaPlayer();
        androidx.fragment.app.w0_2 viewLifecycleOwner = v();
        viewLifecycleOwner.d();
        androidx.lifecycle.i_2 lifecycle = viewLifecycleOwner.r;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Reuse the coroutine scope cached on the lifecycle, creating and storing it on first use
        LifecycleCoroutineScopeImpl scope;
        while (true) {
            AtomicReference<Object> scopeRef = lifecycle.a_5;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            // A supervisor job keeps one failing child from cancelling the scope's other children.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            // Ensures the dispatchers are initialized
            Dispatchers.getDefault();
            CoroutineContext context = CoroutineContext.Element.a_2.c(kotlinx.coroutines.internal.j_2.a.T(), job);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // compareAndSet only succeeds while the slot is still null. If another thread stored
            // first, the outer loop reads and reuses that scope, and this one is dropped.
            boolean stored;
            while (true) {
                if (scopeRef.compareAndSet(null, scope)) {
                    stored = true;
                    break;
                }
                if (scopeRef.get() != null) {
                    stored = false;
                    break;
                }
            }
            if (stored) {
                Dispatchers.getDefault();
                // Only the thread that stored the scope launches this follow-up coroutine, so it
                // starts once per lifecycle.
                androidx.activity.m_2.D(scope, kotlinx.coroutines.internal.j_2.a.T(),
                        new androidx.lifecycle.k_2(scope, null), 2);
                break;
            }
        }
        // prepare() is synchronous and can block on network or disk, so it runs on the IO
        // dispatcher. The view lifecycle scope cancels the job when the view goes away.
        androidx.activity.m_2.D(scope, Dispatchers.getIO(), new PreparePlayerCoroutine(this, filePath, voice, null), 2);

        final ViewDataBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void H() {

        // The null check covers a view that was never created. After release the player must not
        // be used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Flags the base class callback as called
        R = true;
    }

    @Override
    public final void Q() {
        super.Q();
        // Stretches the dialog window to fill the screen. Each step is skipped when there is no
        // dialog or window yet.
        Dialog dialog = this.v0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog dialog3 = this.v0;
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                androidx.fragment.app.c1_2.l(0, window2);
            }
        }
    }

    @Override
    public final void S(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner stops updates when the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((PageLoaderViewModel) this.viewModel.getValue()).getStatusFlow().e(v(), new ViewStateObserver(0, this));
    }

    @Override
    public final void R() {
        // Stops progress updates and rewinds the player, so the next start plays from the
        // beginning.
        final InfoBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.addressText.setText(s(tokyo.grownup.connect.R.string.dialog_confirm_play_voice));
        // Removed before pausing, so no progress update reads the paused player.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            }
            // Only a playing player is paused and rewound. A prepared or idle one is left as is.
            if (mediaPlayer.isPlaying()) {
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                }
                mediaPlayer2.pause();
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                }
                mediaPlayer3.seekTo(0);
            }
        }
        super.R();
    }

    /**
     * Call only after onPrepared. start() on an unprepared MediaPlayer throws
     * IllegalStateException.
     */
    public final void startPlayback() {
        final InfoBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.addressText.setText(s(tokyo.grownup.connect.R.string.caption_playing_voice));
        final MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        }
        mediaPlayer.start();
        // The reference is kept so R can cancel it with removeCallbacks.
        progressRunnable = new androidx.activity.b_2(5, this);
        handler.post(progressRunnable);
    }

    public static final class Factory {

        /**
         * Sets request key "KEY_PREVIEW", so completion hands a result on under that key.
         */
        public static CustomDialogPlayVoiceFragment newPreviewInstance(int voiceType, String voicePath) {
            CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = new CustomDialogPlayVoiceFragment();
            Bundle arguments = androidx.activity.m_2.l(new Pair[]{
                    new Pair("ARG_REQUEST_KEY", "KEY_PREVIEW"),
                    new Pair("ARG_VOICE_FILE_PATH", voicePath),
                    new Pair("ARG_VOICE_TYPE", voiceType)});
            customDialogPlayVoiceFragment.b0(arguments);
            return customDialogPlayVoiceFragment;
        }

        /**
         * fragmentTag becomes the voice type. No request key is set, so completion only closes the
         * dialog.
         */
        public static CustomDialogPlayVoiceFragment newInstanceWithUrl(String voiceUrl, int fragmentTag, int userId) {
            Intrinsics.checkNotNullParameter(voiceUrl, "voiceUrl");
            CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = new CustomDialogPlayVoiceFragment();
            Bundle arguments = androidx.activity.m_2.l(new Pair[]{
                    new Pair("ARG_VOICE_URL", voiceUrl),
                    new Pair("ARG_VOICE_TYPE", fragmentTag),
                    new Pair("ARG_USER_ID", userId)});
            customDialogPlayVoiceFragment.b0(arguments);
            return customDialogPlayVoiceFragment;
        }
    }
}
