/*
 * Handles UiState updates for the registration fragment, choosing between two flows by the kind
 * given at construction. Kind 0 handles address lookup: it shows and hides loading, writes the
 * cleaned pending address text, or stores cities and opens a city picker dialog. Any other kind
 * handles a denial result: it replaces the container with a welcome or denied screen, or shows an
 * error dialog. The owner's activity must be a StartupActivity for every loading call to work.
 */
package app.ui

import androidx.lifecycle.Observer
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.StartupActivity
import app.dialog.AlertDialogFragment
import app.dialog.RadioDialog
import app.model.Cities
import app.model.CityList
import app.model.DenialResult
import app.model.SerializableMap
import app.model.UiState

/**
 * Only an alias: RegisterAddressFragment and RegisterFragment name the same class.
 */
typealias RegisterAddressFragment = RegisterFragment

class StartupEventObserver(
    private val owner: RegisterAddressFragment,
    private val kind: Int) : Observer<UiState<*>> {

    override fun onChanged(value: UiState<*>) {
        // Kind 0 reacts to Loading, but other kinds ignore it and only hide loading on Success or
        // Error.
        when (kind) {
            0 ->
                when (value) {
                    is UiState.Loading -> (owner.activity as StartupActivity).showLoading()
                    is UiState.Success -> {
                        (owner.activity as StartupActivity).hideLoading()
                        when (val data = value.data) {
                            is CityList -> {
                                // 住所からカンマと「日本 」を取り除く
                                val address = owner.pendingText.replace(",", "").replace("日本 ", "")
                                owner.binding.submitText.text = address
                                // The button is refreshed only after the new address text is in
                                // place.
                                owner.updateButtonColor()
                            }
                            is Cities -> {
                                // The cities are stored on the owner first, because the dialog's
                                // map is read back from owner.locationPicker.
                                owner.locationPicker = data
                                RadioDialog.newInstance(
                                    "KEY_CITY", owner.getString(R.string.text_city),
                                    SerializableMap(owner.locationPicker.cities)
                                ).show(owner.parentFragmentManager, "")
                            }
                        }
                    }
                    is UiState.Error -> {
                        (owner.activity as StartupActivity).hideLoading()
                        // Error hides loading before showing the address error; other success data
                        // types fall through with no action.
                        owner.showAddressError()
                    }
                    else -> {}
                }
            else ->
                when (value) {
                    is UiState.Success -> {
                        (owner.activity as StartupActivity).hideLoading()
                        when (val data = value.data) {
                            is DenialResult -> {
                                // Code 0 leads to WelcomeFragment. Any other code opens
                                // RegistrationDeniedFragment carrying that code; for example, code
                                // 3 gives a denied screen built with 3.
                                if (data.code == 0) {

                                    // The transaction is committed without addToBackStack, so
                                    // pressing back does not return to the registration form.
                                    owner.parentFragmentManager.beginTransaction().let {
                                        it.replace(R.id.container, WelcomeFragment())
                                        it.commit()
                                    }
                                } else {
                                    (owner.activity as StartupActivity).hideLoading()
                                    owner.parentFragmentManager.beginTransaction().let {
                                        it.replace(
                                            R.id.container, RegistrationDeniedFragment.newInstance(data.code)
                                        )
                                        it.commit()
                                    }
                                }
                            }
                        }
                    }
                    is UiState.Error -> {
                        (owner.activity as StartupActivity).hideLoading()
                        // The error's message is shown in an alert dialog added to the owner's
                        // parent fragment manager with an empty tag.
                        AlertDialogFragment.newInstance(value.error.message)
                            .show(
                                owner.parentFragmentManager,
                                ""
                            )
                    }
                    else -> {}
                }
        }
    }
}
