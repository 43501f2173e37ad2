/*
 * Shows a full-screen dialog that the user can't cancel. It plays one voice clip, either a local
 * file for types 7 and 8 or a URL otherwise, and counts down the seconds left. onCreateView picks
 * the texts from ARG_VOICE_TYPE, creates the MediaPlayer and launches PreparePlayerCoroutine on
 * the IO dispatcher; that coroutine attaches CompletionListener and PreparedListener and prepares
 * the player. startPlayback expects a prepared player: it starts it and posts ProgressRunnable on
 * the main-thread handler. onStop stops the countdown and rewinds, onDestroy releases the player,
 * and Factory builds instances with their argument bundles.
 */
package app.dialog;

import androidx.databinding.DataBindingUtil;
import androidx.core.os.BundleKt;
import android.graphics.drawable.ColorDrawable;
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
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.InfoBaseBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.PageLoaderViewModel;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CustomDialogPlayVoiceFragment extends DialogFragment {
    public static final int DEFAULT_INT;
    public InfoBaseBinding binding;
    public MediaPlayer mediaPlayer;
    /**
     * Clip length in milliseconds, written by PreparedListener once the player is prepared; it
     * stays 0 until then, and ProgressRunnable counts down from it.
     */
    public int duration;
    /**
     * Resolved on first getValue, which happens in onViewCreated.
     */
    public final Lazy viewModel;
    /**
     * Bound to the main looper, so the countdown runs on the UI thread, where it may update views.
     */
    public final Handler handler;
    public Runnable progressRunnable;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * The store owner is resolved once through ownerLazy and shared by the store, extras and
     * factory producers, so all three work against the same owner.
     */
    public CustomDialogPlayVoiceFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(ownerProvider));
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerLazy);
        DefaultCreationExtrasProvider extrasProducer = new DefaultCreationExtrasProvider(ownerLazy);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this, ownerLazy);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PageLoaderViewModel.class),
                storeProducer,
                extrasProducer,
                factoryProducer
        );
        this.handler = new Handler(Looper.getMainLooper());
        // progressRunnable is never null, so removeCallbacks in onStop has a target even if playback
        // never started.
        this.progressRunnable = new ClassInitRunnable(1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are dropped; onStart sizes the
        // window instead.
        binding = (InfoBaseBinding) DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_custom_dialog_play_voice, null, false);
        binding.setFragment(this);
        // Back presses and outside taps don't close the dialog; CompletionListener dismisses it
        // when playback ends.
        setCancelable(false);

        // Held in a Ref so the coroutine reads the path chosen by the switch. An empty string
        // means no local file, and the coroutine then uses the URL.
        final Ref.ObjectRef filePath = new Ref.ObjectRef();
        filePath.element = "";

        // getInt returns 0 for a missing key, which falls to default and leaves the layout's own
        // texts. Types 1 and 3 share texts, as do 2 and 4, and only 7 and 8 read a local file
        // path.
        switch (requireArguments().getInt("ARG_VOICE_TYPE")) {
            case 1:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_message_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_voice_message));
                break;
            case 2:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_album_voice));
                break;
            case 3:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_message_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_voice_message));
                break;
            case 4:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_album_voice));
                break;
            case 5:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_information_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_information_voice));
                break;
            case 6:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_profile_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_profile_voice));
                break;
            case 7:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_album_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_preview_album_voice));
                String filePath1 = requireArguments().getString("ARG_VOICE_FILE_PATH", "");
                Intrinsics.checkNotNullExpressionValue(filePath1, "requireArguments().getSt\u2026(ARG_VOICE_FILE_PATH, \"\")");
                filePath.element = filePath1;
                break;
            case 8:
                binding.noteText.setText(getString(tokyo.grownup.connect.R.string.title_play_profile_voice));
                binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_play_profile_voice));
                String filePath2 = requireArguments().getString("ARG_VOICE_FILE_PATH", "");
                Intrinsics.checkNotNullExpressionValue(filePath2, "requireArguments().getSt\u2026(ARG_VOICE_FILE_PATH, \"\")");
                filePath.element = filePath2;
                break;
            default:
                break;
        }

        // newPreviewInstance sets no URL, so this is empty for previews; it is only used when
        // filePath is empty.
        final String voice = requireArguments().getString("ARG_VOICE_URL", "");

        // A new player is made per view. onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // The job belongs to the view lifecycle scope, not the fragment's, so it is tied to this
        // view's lifetime.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // MediaPlayer.prepare blocks while loading the source, so it runs on the IO dispatcher
        // instead of the main thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreparePlayerCoroutine(this, filePath, voice, null));

        final ViewDataBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onDestroy() {

        // Null if onCreateView never ran, for example when the fragment is destroyed before its
        // view exists.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Fills the screen; the transparent background set below removes the default
                // dialog frame so only the layout draws.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The status is observed with the view lifecycle owner, so the observer stops receiving
        // updates when the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((PageLoaderViewModel) this.viewModel.getValue()).getStatusFlow().observe(getViewLifecycleOwner(), new ViewStateObserver(0, this));
    }

    @Override
    public final void onStop() {
        // Resets the caption and stops the countdown before pausing, so no pending tick rewrites
        // the remaining time after the stop.
        final InfoBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.addressText.setText(getString(tokyo.grownup.connect.R.string.dialog_confirm_play_voice));
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            }
            // Pause and rewind happen only while playing. A later startPlayback therefore starts
            // from 0 rather than from where it stopped.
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
        super.onStop();
    }

    /**
     * Calling start on an unprepared MediaPlayer is an illegal state, so this must run after
     * preparation has finished.
     */
    public final void startPlayback() {
        final InfoBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.addressText.setText(getString(tokyo.grownup.connect.R.string.caption_playing_voice));
        final MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        }
        mediaPlayer.start();
        // The reference is kept so onStop can cancel it with removeCallbacks.
        progressRunnable = new ProgressRunnable(this);
        handler.post(progressRunnable);
    }

    /**
     * Same as newInstanceWithUrl; both delegate to Factory, so a dialog built through them sets no
     * request key.
     */
    public static CustomDialogPlayVoiceFragment newInstance(String voiceUrl, int fragmentTag, int userId) {
        return Factory.newInstanceWithUrl(voiceUrl, fragmentTag, userId);
    }

    public static CustomDialogPlayVoiceFragment newInstanceWithUrl(String voiceUrl, int fragmentTag, int userId) {
        return Factory.newInstanceWithUrl(voiceUrl, fragmentTag, userId);
    }

    /**
     * Shows the seconds left while the clip plays and runs again every second until it stops.
     */
    static final class ProgressRunnable implements Runnable {
        private final CustomDialogPlayVoiceFragment fragment;

        ProgressRunnable(CustomDialogPlayVoiceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            MediaPlayer player = fragment.mediaPlayer;
            // Stops rescheduling as soon as playback ends or the player or binding is gone, so the
            // loop ends on its own even without onStop.
            if (player == null || fragment.binding == null || !player.isPlaying()) {
                return;
            }
            // Integer division floors. With duration 65400 ms and position 10200 ms, the result is
            // (65400 - 10200) / 1000 = 55 seconds.
            int remain = (fragment.duration - player.getCurrentPosition()) / 1000;
            fragment.binding.phoneText.setText(fragment.getString(tokyo.grownup.connect.R.string.text_remain_second_value, remain));
            // Reposts itself once a second while playback continues; onStop's removeCallbacks
            // cancels the pending post.
            fragment.handler.postDelayed(this, 1000L);
        }
    }

    /**
     * Both builders create the fragment with its no-argument constructor and pass every input
     * through the arguments bundle, so the values survive the fragment being recreated.
     */
    public static final class Factory {

        /**
         * Sets KEY_PREVIEW as the request key, so CompletionListener posts a result when playback
         * ends. The path is only read when voiceType is 7 or 8; with any other type the URL, which
         * is empty here, is used.
         */
        public static CustomDialogPlayVoiceFragment newPreviewInstance(int voiceType, String voicePath) {
            CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = new CustomDialogPlayVoiceFragment();
            Bundle arguments = BundleKt.bundleOf(new Pair[]{
                    new Pair("ARG_REQUEST_KEY", "KEY_PREVIEW"),
                    new Pair("ARG_VOICE_FILE_PATH", voicePath),
                    new Pair("ARG_VOICE_TYPE", voiceType)});
            customDialogPlayVoiceFragment.setArguments(arguments);
            return customDialogPlayVoiceFragment;
        }

        /**
         * No request key is set, so completion only dismisses the dialog and posts no result.
         */
        public static CustomDialogPlayVoiceFragment newInstanceWithUrl(String voiceUrl, int fragmentTag, int userId) {
            Intrinsics.checkNotNullParameter(voiceUrl, "voiceUrl");
            CustomDialogPlayVoiceFragment customDialogPlayVoiceFragment = new CustomDialogPlayVoiceFragment();
            Bundle arguments = BundleKt.bundleOf(new Pair[]{
                    new Pair("ARG_VOICE_URL", voiceUrl),
                    new Pair("ARG_VOICE_TYPE", fragmentTag),
                    new Pair("ARG_USER_ID", userId)});
            customDialogPlayVoiceFragment.setArguments(arguments);
            return customDialogPlayVoiceFragment;
        }
    }
}
