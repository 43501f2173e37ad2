/*
 * Reacts to chat screen events for a MessageFragment, with one instance per mode handling the
 * user-load, message-send or present-open UI states; the same class also serves as an
 * activity-result callback for capture and media-picker results. Each state path shows the
 * activity banner while loading, hides it on completion and shows an alert on errors. Successful
 * results update the fragment's binding, clear its message adapter and ask voiceViewModel to
 * reload messages from offset 0. An unsent draft is carried between visits through two preference
 * keys: it is saved when sending fails with a point error and restored the next time the same user
 * loads.
 */
package app.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.OpenPresentResult
import app.model.SendMessageResult
import app.model.UiState
import app.model.User
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Every messageText access below reads and writes this binding's searchInput view, so the message
 * field is that view.
 */
private val app.binding.MainScreenBinding2.messageText get() = searchInput
/**
 * Gives the payload of a Success state a local name; each branch below type-checks it before use.
 */
private val UiState.Success<*>.model get() = data

// mode selects the handled event: 0 loaded user, 1 sent message, otherwise opened present
class ChatEventObserver(
    private val fragment: MessageFragment,
    private val mode: Int
) : Observer<UiState<*>>, ActivityResultCallback<Any?> {

    /**
     * The branch is fixed by mode at construction, so a given instance only ever reacts to one
     * kind of result; Error and Success both hide the banner shown during Loading.
     */
    override fun onChanged(state: UiState<*>) {
        when (mode) {
            0 -> {
                when (state) {
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        AlertDialogFragment.AlertDialogFactory
                            .newInstance(state.error.message)
                            .show(fragment.parentFragmentManager, "")
                    }

                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }

                    is UiState.Success<*> -> {

                        (fragment.activity as MainActivity).hideBanner()

                        val data = state.model

                        // Only a User payload updates the screen; a Success with any other payload
                        // just hides the banner.
                        if (data is User) {

                            // Stored on the fragment because the send and present branches later
                            // read its userId to reload this conversation.
                            fragment.messageTemplate = data

                            fragment.binding.titleText.text = data.nickname

                            // The age line is added only for a positive age. For age 30 and
                            // address "A B C", the label holds the formatted age text, a newline,
                            // then "A", "B" and "C" on separate lines, since the literal prefix is
                            // removed and remaining spaces become line breaks.
                            val builder = StringBuilder(
                                if (data.age > 0) fragment.getString(R.string.text_age_value, data.age) + "\n" else ""
                            ).append(data.address.replace("日本 ", "").replace(" ", "\n"))

                            fragment.binding.labelOne.text = builder.toString()

                            fragment.messageAdapter.apply {

                                placeholderUser = data

                                // Cleared before the offset reset and reload so the new user's
                                // messages start a fresh list instead of following the previous
                                // ones.
                                messages.clear()

                            }

                            fragment.voiceViewModel.apply {

                                offset = 0

                                loadMessages(data.userId)

                            }

                            // A draft is restored only when it was saved for this same user; both
                            // keys are then reset so the draft fills the field once.
                            if (data.userId == fragment.voiceViewModel.preferences.getInt(fragment.voiceViewModel.application, "UNSEND_USER_ID")) {

                                val message = fragment.voiceViewModel.preferences.getString(fragment.voiceViewModel.application, "UNSEND_MESSAGE")

                                fragment.binding.messageText.setText(message)

                                fragment.voiceViewModel.preferences.apply {

                                    putInt(0, fragment.voiceViewModel.application, "UNSEND_USER_ID")

                                    putString(fragment.voiceViewModel.application, "UNSEND_MESSAGE", "")

                                }

                            }

                        }

                    }
                    else -> {}
                }
            }

            1 -> {
                when (state) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }

                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // A point error keeps the typed text before sending the user to the point
                        // dialog; other errors only show their message.
                        if (state.error.isPointError) {

                            // keep the unsent text so it can be restored for this user later
                            if (!fragment.binding.messageText.text.isBlank()) {

                                // The draft is keyed by messageTemplate.userId, which the mode 0
                                // branch assigns when a user loads.
                                fragment.voiceViewModel.preferences.apply {

                                    putInt(
                                        fragment.messageTemplate.userId,
                                        fragment.voiceViewModel.application,
                                        "UNSEND_USER_ID"
                                    )

                                    putString(
                                        fragment.voiceViewModel.application,
                                        "UNSEND_MESSAGE",
                                        fragment.binding.messageText.text.toString()
                                    )

                                }

                            }

                            (fragment.activity as MainActivity).showPointDialog()

                        } else {

                            AlertDialogFragment.AlertDialogFactory
                                .newInstance(state.error.message)
                                .show(fragment.parentFragmentManager, "")

                        }
                    }

                    is UiState.Success<*> -> {

                        (fragment.activity as MainActivity).hideBanner()

                        val data = state.model

                        // After a successful send the list is rebuilt from offset 0 so the new
                        // message appears, and the input is cleared and unfocused.
                        if (data is SendMessageResult) {

                            fragment.messageAdapter.messages.clear()

                            fragment.voiceViewModel.apply {

                                offset = 0

                                loadMessages(fragment.messageTemplate.userId)

                            }

                            fragment.binding.messageText.apply {

                                clearFocus()

                                text.clear()

                            }

                            // Collapses the expanded input panels and resets the toggle icon's
                            // rotation to its closed position.
                            fragment.binding.linearContainer.isGone = true

                            fragment.binding.imageOne.rotation = 0F

                            fragment.binding.footerContainer.isGone = true

                            fragment.binding.searchContainer.isGone = true

                        }
                    }
                    else -> {}
                }
            }

            else -> {
                when (state) {
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        AlertDialogFragment.AlertDialogFactory
                            .newInstance(state.error.message)
                            .show(fragment.parentFragmentManager, "")
                    }

                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }

                    is UiState.Success<*> -> {

                        (fragment.activity as MainActivity).hideBanner()

                        val data = state.model

                        // Opening a present changes the conversation, so messages are reloaded
                        // before the dialog reports the points added.
                        if (data is OpenPresentResult) {

                            fragment.messageAdapter.messages.clear()

                            fragment.voiceViewModel.apply {

                                offset = 0

                                loadMessages(fragment.messageTemplate.userId)

                            }

                            AlertDialogFragment.AlertDialogFactory
                                .newInstanceWithTitle(
                                    fragment.getString(R.string.title_opened_present),
                                    fragment.getString(R.string.dialog_present_add_point, data.addPoint)
                                )
                                .show(fragment.parentFragmentManager, "")

                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Mode 0 expects a Boolean capture result and opens the image stored at the application's
     * imageUri; other modes expect a picked content Uri.
     */
    override fun onActivityResult(input: Any?) {
        when (mode) {
            0 -> {
                if (input as Boolean) {
                    fragment.openFragment(
                        (fragment.requireActivity().application as MyApplication).imageUri.toString()
                    )
                }
            }

            else -> {
                if (input != null) {

                    // A missing context or unknown type yields an empty type, which matches
                    // neither prefix and falls through to the not-found dialog.
                    val mimeType = fragment.context?.contentResolver?.getType(input as Uri) ?: ""

                    if (mimeType.startsWith("image/")) {

                        fragment.openFragment(input.toString())

                    } else if (mimeType.startsWith("video/")) {

                        // Videos are shown in a thumbnail fragment added over the container and
                        // pushed to the back stack, so back returns to the chat.
                        fragment.parentFragmentManager.beginTransaction().apply {

                            add(
                                R.id.container,
                                VideoThumbnailFragment.newInstance(input.toString()),
                                null
                            )

                            addToBackStack("m0")

                            commit()

                        }

                    } else {

                        AlertDialogFragment.AlertDialogFactory
                            .newInstance(fragment.getString(R.string.dialog_file_not_found_error))
                            .show(fragment.parentFragmentManager, "")

                    }
                }
            }
        }
    }

}
