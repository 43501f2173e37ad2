/*
 * Pushes LiveData values into a MyPageFragment's views. With type 0 it stores the emitted login
 * user on the fragment and fills the coupon banner, avatar, name, age, address and balance
 * counters. With any other type it handles the loading, success and error states of a profile
 * voice request. Both branches cast the untyped value unchecked, so each instance must observe
 * only the stream that matches its type. The fragment must be attached, and its activity must be a
 * MainActivity.
 */
package app.ui

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.glide.GlideRequests
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.model.LoginUser
import app.model.ProfileVoiceResult
import app.model.UiState
import app.util.ageFromBirthday
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Observer shared by [MyPageFragment]: [type] 0 renders the login user,
 * any other value handles the profile voice request state.
 */
class ProfileObserver(
    val fragment: MyPageFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The user is stored on the fragment first, and every later read goes through it;
                // a value that is not a LoginUser throws ClassCastException.
                fragment.loginUser = t as LoginUser

                // The banner is restyled only when both fields are non-blank and the expiry splits
                // into a date and a time of three parts each, shaped like "Y-M-D h:m:s". Any other
                // shape leaves the background and texts as they were.
                if (!fragment.loginUser.couponName.isBlank() && !fragment.loginUser.couponExpireDatetime.isBlank()) {
                    val parts = fragment.loginUser.couponExpireDatetime.split(" ")
                    if (parts.size == 2) {
                        val date = parts[0].split("-")
                        val time = parts[1].split(":")
                        if (date.size == 3 && time.size == 3) {
                            fragment.binding.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.pink3)
                            )
                            fragment.binding.countText.text = fragment.loginUser.couponName

                            // The single-argument setTextAppearance exists only from API 23, so
                            // older devices use the overload that takes a Context.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                fragment.binding.nameText.setTextAppearance(R.style.TextBlack3_12)
                            } else {
                                fragment.binding.nameText.setTextAppearance(
                                    fragment.binding.nameText.context,
                                    R.style.TextBlack3_12
                                )
                            }
                            // The date parts pass through toInt, so "05" is shown as 5 and a
                            // non-numeric part throws NumberFormatException. Hour and minute stay
                            // strings, keeping their padding, and the seconds are not used.
                            fragment.binding.nameText.text = fragment.getString(
                                R.string.text_coupon_expiration_value,
                                date[0].toInt(),
                                date[1].toInt(),
                                date[2].toInt(),
                                time[0],
                                time[1]
                            )
                        }
                    }
                }

                // The corner radius is 10 dp in pixels: density 3.0 gives 30. A blank URL falls
                // back to the empty-profile drawable.
                if (!fragment.loginUser.imageUrl.isBlank()) {
                    (Glide.with(fragment.requireContext()) as GlideRequests).load(fragment.loginUser.imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners((fragment.requireContext().resources.displayMetrics.density * 10f).toInt())
                        )
                        .into(fragment.binding.iconButton)
                } else {
                    (Glide.with(fragment.requireContext()) as GlideRequests)
                        .load(R.drawable.img_empty_profile)
                        .into(fragment.binding.iconButton)
                }

                fragment.binding.titleText.text = fragment.loginUser.nickname

                // The age is shown only when it is positive; otherwise the subtitle keeps its
                // earlier text.
                if (ageFromBirthday(fragment.loginUser.birthday) > 0) {
                    fragment.binding.subtitleText.text =
                        fragment.getString(R.string.text_age_value, ageFromBirthday(fragment.loginUser.birthday))
                }

                // Every occurrence of the country prefix, including its trailing space, is removed
                // from the address.
                fragment.binding.timeText.text = fragment.loginUser.address.replace(
                    "日本 ",
                    ""
                )

                // "%,d" adds grouping separators for the default locale, so 1234567 becomes
                // "1,234,567" in an English locale.
                fragment.binding.statusText.text = "%,d".format(fragment.loginUser.point)
                fragment.binding.sortText.text = "%,d".format(fragment.loginUser.coin)
                fragment.binding.moreText.text = "%,d".format(fragment.loginUser.pointAndCoin)
            }
            else -> {
                // The cast is nullable, so null matches no branch and is ignored.
                val state = t as UiState<*>?
                if (state is UiState.Loading) {
                    (fragment.activity as MainActivity).showLoading()
                } else if (state is UiState.Success) {
                    (fragment.activity as MainActivity).hideLoading()
                    val data = state.data
                    // Success data of any other type only hides the loading indicator.
                    if (data is ProfileVoiceResult) {
                        val title: String
                        val message: String
                        // Both outcomes use the same title; only the message tells deletion apart
                        // from registration.
                        if (data.deleted) {
                            title = fragment.getString(R.string.title_confirm)
                            message = fragment.getString(R.string.dialog_delete_profile_voice)
                        } else {
                            title = fragment.getString(R.string.title_confirm)
                            message = fragment.getString(R.string.dialog_register_profile_voice)
                        }
                        // The dialog is shown before the activity is told that the voice changed.
                        AlertDialogFragment.newInstanceWithTitle(title, message).show(fragment.parentFragmentManager, "")
                        (fragment.activity as MainActivity).onProfileVoiceUpdated()
                    }
                } else if (state is UiState.Error) {
                    (fragment.activity as MainActivity).hideLoading()
                    // The error's message is shown as-is in a dialog without a title.
                    AlertDialogFragment.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
