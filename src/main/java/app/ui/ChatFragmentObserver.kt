/*
 * Routes view-model state changes and activity results back into a MessageFragment, and the
 * integer given at construction picks which of two behaviours every callback follows. Kind 0
 * appends loaded messages and reacts to a grant by opening a video thumbnail screen. Any other
 * kind handles chat menu actions, shows and hides the activity banner, and prepares voice
 * recording. The observer keeps no state of its own: every effect goes through the fragment's
 * adapter, binding, fragment manager or its MainActivity host, so callbacks must only arrive while
 * the fragment is attached.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import v8.AudioRecorder
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.model.ChatMenuAction
import app.model.Messages
import app.model.UiState
import java.io.File
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Exposes an Error's error payload as value, so the Success and Error branches below can both read
 * uniState.value.
 */
private val UiState.Error.value get() = error

class ChatFragmentObserver(
    private val fragment: MessageFragment,
    private val kind: Int
) : ActivityResultCallback<Boolean>, Observer<UiState<*>> {

    override fun onChanged(uniState: UiState<*>) {
        // Kind is fixed for the life of this instance; every value other than 0 takes the second
        // branch.
        when (kind) {
            0 -> when (uniState) {
                is UiState.Success -> {
                    // Only Messages payloads are handled here; any other success payload is
                    // ignored without touching the list.
                    when (val msgs = uniState.value) {
                        is Messages -> {
                            // Appends rather than replaces, so each success adds to what the
                            // adapter already holds and repeated items are kept.
                            fragment.messageAdapter.messages.addAll(msgs.messages)
                            // Scrolls to the top only when the voice player's current position is
                            // 0, so a playing item is not scrolled away.
                            if (fragment.voiceViewModel.currentPlayerPosition == 0) {
                                fragment.binding.recyclerView.scrollToPosition(0)
                            }
                            // A full refresh is needed because items were added in bulk without
                            // range notifications.
                            fragment.messageAdapter.notifyDataSetChanged()
                        }
                    }
                }

                is UiState.Error -> {
                    // Shown with an empty tag, so a second error before dismissal opens a second
                    // dialog.
                    AlertDialogFragment
                        .AlertDialogFactory
                        .newInstance(uniState.value.message)
                        .show(fragment.parentFragmentManager, "")
                }

                else -> {}
            }

            else -> when (uniState) {
                is UiState.Success -> {
                    (fragment.activity as MainActivity).hideBanner()

                    // Payloads that are not ChatMenuAction, and codes other than 20, 21 and 26, do
                    // nothing beyond hiding the banner.
                    when (val action = uniState.value) {
                        is ChatMenuAction -> {
                            when (action.code) {
                                20 -> {
                                    (fragment.activity as MainActivity).showImageDetail(
                                        fragment.currentMessage.imageUrl,
                                        fragment.messageTemplate.message
                                    )
                                }

                                21 -> {
                                    // Implicit view intent with a wildcard video type;
                                    // startActivity throws ActivityNotFoundException when no
                                    // installed app accepts it.
                                    fragment.startActivity(
                                        Intent(Intent.ACTION_VIEW)
                                            .setDataAndType(
                                                Uri.parse(fragment.currentMessage.videoUrl),
                                                "video/*"
                                            )
                                    )
                                }

                                26 -> {
                                    (fragment.activity as MainActivity).showChatMessage(
                                        fragment.currentMessage,
                                        fragment.messageTemplate
                                    )
                                }
                            }
                        }
                    }
                }

                is UiState.Error -> {
                    (fragment.activity as MainActivity).hideBanner()

                    uniState.value.also {

                        // Point errors go to the activity's point dialog instead of the generic
                        // alert with the error message.
                        if (it.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment
                                .AlertDialogFactory
                                .newInstance(it.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                }

                is UiState.Loading -> (fragment.activity as MainActivity).showBanner()

                else -> {}
            }
        }
    }

    /**
     * Uses the same kind split as onChanged, and isGranted is the result delivered by the launcher
     * this instance was registered with.
     */
    override fun onActivityResult(isGranted: Boolean) {
        when (kind) {
            0 -> {
                if (isGranted) {
                    // Adds the thumbnail screen over the container, built from the application's
                    // stored videoUri, under back-stack name "m0"; a false result does nothing for
                    // this kind.
                    fragment
                        .parentFragmentManager
                        .beginTransaction()
                        .add(R.id.container, VideoThumbnailFragment.newInstance(((fragment.requireActivity().application) as MyApplication).videoUri.toString()))
                        .addToBackStack("m0")
                        .commit()
                }
            }

            else -> {
                // audioRecordLauncher
                if (isGranted) {
                    // Both files use fixed names in the cache directory, so every grant points the
                    // fragment at the same paths and overwrites earlier recordings.
                    fragment.outputVoiceFile = File(fragment.requireContext().cacheDir, "voice.wav")
                    fragment.rawVoiceFile = File(fragment.requireContext().cacheDir, "recorded_voice.raw")
                    // The recorder takes both paths, so it must be created after the two file
                    // fields are assigned.
                    fragment.wavRecorder = AudioRecorder(fragment.outputVoiceFile.path, fragment.rawVoiceFile.path)
                    // Swaps the normal input row for the recording footer.
                    fragment.binding.linearContainer.visibility = View.GONE
                    fragment.binding.footerContainer.visibility = View.VISIBLE
                } else {
                    // On denial, a confirm dialog is shown under the KEY_PERMISSION_SETTING key,
                    // which is delivered to whatever fragment result listener is registered for
                    // that key.
                    ConfirmDialogFragment.Factory
                        .newInstance("KEY_PERMISSION_SETTING", fragment.getString(R.string.title_confirm), fragment.getString(R.string.error_record_audio_permission_denied))
                        .show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
