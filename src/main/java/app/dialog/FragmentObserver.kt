/*
 * Routes LiveData emissions to UI updates for many different screens. One observer class is built
 * with a case number and the fragment it serves, and onChanged switches on that number to cast
 * both the fragment and the emitted value to the types that case expects. Most cases unwrap a
 * UiState: Loading shows the host activity's progress banner, Success hides it and renders the
 * payload, and Error hides it and shows an alert with the error message. Other cases fill bindings
 * or adapters directly, or pick the next screen and commit a fragment transaction. The case number
 * and the fragment must match, because a mismatch fails at the cast on the first emission.
 */
package app.dialog

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.glide.GlideApp
import app.glide.GlideRequests
import app.model.ArticleResult
import app.model.Cities
import app.model.CityList
import app.model.CouponResult
import app.model.Coupons
import app.model.DeleteAlbumResult
import app.model.EditResult
import app.model.InquiryResult
import app.model.LoginUser
import app.model.ProductId
import app.model.SaveResult
import app.model.SecessionOptions
import app.model.SecessionResult
import app.model.SendLikeResult
import app.model.SendLikeSettings
import app.model.SendMessageResult
import app.model.SerializableMap
import app.model.SettingItem
import app.model.SucceedResult
import app.model.UiState
import app.model.User
import app.ui.AlbumContentFragment
import app.ui.AlbumFragment
import app.ui.ArticleFragment
import app.ui.BillingTabFragment
import app.ui.ChatMessage
import app.ui.CouponFragment
import app.ui.FootprintsTabFragment
import app.ui.HelpListFragment
import app.ui.InformationFragment
import app.ui.InquiryFragment
import app.ui.LikeRankingFragment
import app.ui.LoginFragment
import app.ui.MessageFragment
import app.ui.MessageTabFragment
import app.ui.MessageThreadFragment
import app.ui.MyCouponsFragment
import app.ui.ProfileFragment
import app.ui.ProfileFragment2
import app.ui.ProfileFragment3
import app.ui.ReceiveLikeFragment
import app.ui.RegisterEmailFragment
import app.ui.RegistrationDeniedFragment
import app.ui.RegistrationSucceedFragment
import app.ui.SaveFragment
import app.ui.SearchFragment
import app.ui.SearchNewcomerFragment
import app.ui.SearchResultFragment
import app.ui.SearchSettingFragment
import app.ui.SearchTabFragment
import app.ui.SecessionFragment
import app.ui.SucceedFragment
import app.util.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import tokyo.grownup.connect.view.ui.StartupActivity

/**
 * Holds no state besides the case number and the fragment, so one instance serves exactly one
 * screen and one source. The caller must pick caseId to match the fragment's concrete type,
 * because every branch casts fragment without checking it first. Any number not matched by the
 * when, including negatives and anything above 27, falls through to handleSecessionEvent, which
 * expects a SucceedFragment.
 */
class FragmentObserver(
    private val caseId: Int,
    private val fragment: Fragment,
) : Observer<Any?> {
    /**
     * The parameter is typed Any? so one class can observe LiveData of unrelated element types.
     * Each branch casts o to what its own source emits, so sources behind non-null casts such as
     * case 0's List<User> or case 12's LoginUser must never emit null.
     */
    override fun onChanged(o: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 fills up to four fixed result slots in MatchingUsersDialog, one layout,
                // thumbnail, nickname and age view per slot.
                val f = fragment as MatchingUsersDialog
                val results = o as List<User>
                val resultCount = results.size
                // On an empty list nothing is touched, so the title and all four slots keep
                // whatever state the layout inflated with.
                if (resultCount > 0) {
                    f.binding.title.text =
                        f.getString(R.string.text_matching_result_value, resultCount)
                    // Only indices 0 to 3 have a slot. With six results, indices 4 and 5 match no
                    // when branch and are skipped, while the title above still reports all 6.
                    for (i in 0 until resultCount) {
                        when (i) {
                            0 -> {
                                // A slot becomes visible only when a result exists for it, so with
                                // 2 results, layouts 3 and 4 keep their inflated visibility.
                                f.binding.layout1.setVisibility(View.VISIBLE)
                                // isBlank treats both an empty URL and a whitespace-only one as
                                // missing, and shows a bundled drawable resource instead of
                                // starting a Glide request.
                                if (results[i].imageUrl.isBlank()) {
                                    f.binding.thumbnail1.setImageResource(2131165582)
                                } else {
                                    // CenterCrop is listed before RoundedCorners, so the corners
                                    // are cut from the already-cropped image. The radius is 20dp
                                    // converted to pixels: at density 2.75 it is (20 *
                                    // 2.75).toInt() = 55 px.
                                    GlideApp.with(f.binding.thumbnail1.context)
                                        .load(results[i].imageUrl)
                                        .transform(
                                            *arrayOf<Transformation<Bitmap>>(
                                                CenterCrop(),
                                                RoundedCorners((20 * f.binding.thumbnail1.context.resources.displayMetrics.density).toInt())
                                            )
                                        )
                                        .into(f.binding.thumbnail1)
                                }
                                // The nickname goes in as is. The age is formatted through a
                                // string resource, so any unit or suffix comes from that resource.
                                f.binding.nickName1.text = results[i].nickname
                                f.binding.age1View.text =
                                    f.getString(R.string.text_age_value, results[i].age)
                            }

                            // Second slot, filled the same way as the first from results[1].
                            1 -> {
                                f.binding.layout2.setVisibility(View.VISIBLE)
                                if (results[i].imageUrl.isBlank()) {
                                    f.binding.thumbnail2.setImageResource(2131165582)
                                } else {
                                    GlideApp.with(f.binding.thumbnail2.context)
                                        .load(results[i].imageUrl)
                                        .transform(
                                            *arrayOf<Transformation<Bitmap>>(
                                                CenterCrop(),
                                                RoundedCorners((20 * f.binding.thumbnail2.context.resources.displayMetrics.density).toInt())
                                            )
                                        )
                                        .into(f.binding.thumbnail2)
                                }
                                f.binding.nickName2.text = results[i].nickname
                                f.binding.age2View.text =
                                    f.getString(R.string.text_age_value, results[i].age)
                            }

                            // Third slot, filled from results[2].
                            2 -> {
                                f.binding.layout3.setVisibility(View.VISIBLE)
                                if (results[i].imageUrl.isBlank()) {
                                    f.binding.thumbnail3.setImageResource(2131165582)
                                } else {
                                    GlideApp.with(f.binding.thumbnail3.context)
                                        .load(results[i].imageUrl)
                                        .transform(
                                            *arrayOf<Transformation<Bitmap>>(
                                                CenterCrop(),
                                                RoundedCorners((20 * f.binding.thumbnail3.context.resources.displayMetrics.density).toInt())
                                            )
                                        )
                                        .into(f.binding.thumbnail3)
                                }
                                f.binding.nickName3.text = results[i].nickname
                                f.binding.age3View.text =
                                    f.getString(R.string.text_age_value, results[i].age)
                            }

                            // Fourth and last slot, filled from results[3]. There is no fifth
                            // binding, which is why the loop ignores higher indices.
                            3 -> {
                                f.binding.layout4.setVisibility(View.VISIBLE)
                                if (results[i].imageUrl.isBlank()) {
                                    f.binding.thumbnail4.setImageResource(2131165582)
                                } else {
                                    GlideApp.with(f.binding.thumbnail4.context)
                                        .load(results[i].imageUrl)
                                        .transform(
                                            *arrayOf<Transformation<Bitmap>>(
                                                CenterCrop(),
                                                RoundedCorners((20 * f.binding.thumbnail4.context.resources.displayMetrics.density).toInt())
                                            )
                                        )
                                        .into(f.binding.thumbnail4)
                                }
                                f.binding.nickName4.text = results[i].nickname
                                f.binding.age4View.text =
                                    f.getString(R.string.text_age_value, results[i].age)
                            }
                        }
                    }
                }
            }

            1 -> {
                // Case 1 shows the banner of the first product offered by PointErrorDialog. A null
                // emission leaves the dialog unchanged.
                val f = fragment as PointErrorDialog
                val products = o as List<ProductId>?
                if (products != null) {
                    // Only the first entry is used, so a non-null emission is expected to hold at
                    // least one product. It is stored on the dialog so the dialog's other code can
                    // use the chosen product after this callback. Its bannerUrl is then parsed
                    // into a Uri and loaded fit-centered into iconView.
                    f.productId = products[0]
                    (Glide.with(f.requireContext()) as GlideRequests)
                        .load(Uri.parse(f.productId.bannerUrl)).fitCenter()
                        .into(f.binding.iconView)
                }
            }

            2 -> {
                // Case 2 renders the like-sending options of SendLikeDialog. Loading is ignored
                // here, so this dialog shows no progress banner.
                val f = fragment as SendLikeDialog
                val r = o as UiState<*>?
                if (r is UiState.Success) {
                    val d = r.data
                    when (d) {
                        is SendLikeSettings -> {
                            // Entries are appended to f.results rather than replacing it, and the
                            // loop walks the whole list from index 0. So only the first three
                            // entries ever reach the labels, even after later emissions.
                            f.results.addAll(d.sendLikeSettings)
                            for ((i, result) in f.results.withIndex()) {
                                when (i) {
                                    0 -> {
                                        // Only the first entry supplies the caption and the user's
                                        // own send count and point balance. The other entries
                                        // contribute just a point cost and a like count.
                                        f.binding.firstText.text = result.caption
                                        f.binding.secondText.text =
                                            f.getString(
                                                R.string.text_send_like_count_and_point_value,
                                                result.mySendCount,
                                                result.myPoint
                                            )
                                        // Label names do not follow entry order. Entry 0 fills
                                        // sixth and third, entry 1 fills seventh and fourth, and
                                        // entry 2 fills eighth and fifth, so sixth to eighth form
                                        // the point column and third to fifth the count column.
                                        f.binding.sixthText.text = result.likePoint.toString()
                                        f.binding.thirdText.text = result.likeCount.toString()
                                    }

                                    1 -> {
                                        f.binding.seventhText.text = result.likePoint.toString()
                                        f.binding.fourthText.text = result.likeCount.toString()
                                    }

                                    2 -> {
                                        f.binding.eighthText.text = result.likePoint.toString()
                                        f.binding.fifthText.text = result.likeCount.toString()
                                    }
                                }
                            }
                        }
                    }
                } else if (r is UiState.Error) {
                    // Errors are shown in a plain alert under an empty tag, so a repeated error
                    // can stack another dialog on top.
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            3 -> {
                // Case 3 loads article text into ArticleFragment. This is the one case that can be
                // hosted by either activity.
                val f = fragment as ArticleFragment
                val r = o as UiState<*>?
                if (r is UiState.Loading) {
                    // The progress indicator depends on the host: StartupActivity uses showLoading
                    // and MainActivity uses showBanner. Any other host shows nothing on Loading.
                    if (f.activity is StartupActivity) {
                        (f.activity as StartupActivity).showLoading()
                    } else if (f.activity is MainActivity) {
                        (f.activity as MainActivity).showBanner()
                    }
                } else if (r is UiState.Success) {
                    // notifyHost runs on both Success and Error, before the result is handled, but
                    // not on Loading.
                    f.notifyHost()
                    val d = r.data
                    when (d) {
                        is ArticleResult -> {
                            // Newlines become <br> because Html.fromHtml treats plain line breaks
                            // as ordinary whitespace. For example, "A\nB" becomes "A<br>B" and
                            // renders on two lines instead of as "A B".
                            val text = d.text.replace("\n", "<br>")
                            // The overload with a mode flag exists only from API 24 (N). Older
                            // devices take the single-argument form, which gives the same legacy
                            // parsing.
                            f.binding.titleText.text = if (Build.VERSION.SDK_INT
                                >= Build.VERSION_CODES.N
                            ) Html.fromHtml(
                                text,
                                Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(
                                text
                            )
                        }
                    }
                } else if (r is UiState.Error) {
                    f.notifyHost()
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            4 -> {
                // Case 4 decides whether BillingTabFragment shows its coupon tab at all.
                val f = fragment as BillingTabFragment
                val r = o as UiState<*>?
                if (r is UiState.Success) {
                    val d = r.data
                    when (d) {
                        is Coupons -> {
                            // With no coupons, the tab strip is hidden and swiping is disabled, so
                            // the user cannot drag into a page with nothing to show. Any coupon
                            // restores both.
                            if (d.coupons.isEmpty()) {
                                f.binding.tabLayout.setVisibility(View.GONE)
                                f.binding.pager.setUserInputEnabled(false)
                            } else {
                                f.binding.tabLayout.setVisibility(View.VISIBLE)
                                f.binding.pager.setUserInputEnabled(true)
                            }
                        }
                    }
                }
            }

            5 -> {
                // Case 5 hands the full coupon list to the purchase adapter. notifyDataSetChanged
                // is needed because assigning the field alone does not redraw the list.
                val f = fragment as CouponFragment
                val r = o as UiState<*>?
                if (r is UiState.Success) {
                    val d = r.data
                    when (d) {
                        is Coupons -> {
                            f.buyCouponListAdapter.coupons = d.coupons
                            f.buyCouponListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            6 -> {
                // Case 6 stops the pull-to-refresh spinner on EmptyState, Success and Error.
                // Loading leaves it as it is, and only Error adds an alert.
                val f = fragment as FootprintsTabFragment
                val r = o as UiState<*>?
                if (r is UiState.EmptyState) {
                    f.binding.swipeRefreshLayout.setRefreshing(false)
                } else if (r is UiState.Success) {
                    f.binding.swipeRefreshLayout.setRefreshing(false)
                } else if (r is UiState.Error) {
                    f.binding.swipeRefreshLayout.setRefreshing(false)
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            7 -> {
                // Case 7 turns raw string rows into help list items.
                val f = fragment as HelpListFragment
                val list = o as List<List<String>>
                val items: MutableList<SettingItem> = ArrayList<SettingItem>()
                // Each row is read by position. Elements 1 and 2, trimmed of surrounding
                // whitespace, become the item's text fields, and element 0 is never read. Every
                // row therefore needs at least three elements.
                for (item in list) {
                    items.add(
                        SettingItem(
                            3,
                            item[1].trim(),
                            item[2].trim(),
                            4
                        )
                    )
                }
                val adapter = f.settingListAdapter
                // Clearing and refilling keeps the adapter's own list instance while replacing its
                // contents, then redraws everything once.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }

            8 -> {
                // Case 8 swaps the adapter's item list for the emitted one, null entries included,
                // then redraws.
                val f = fragment as InformationFragment
                f.informationListAdapter.items =
                    o as List<SerializableMap?>
                f.informationListAdapter.notifyDataSetChanged()
            }

            9 -> {
                // Case 9 submits an inquiry from InquiryFragment. The host is assumed to be
                // MainActivity for the banner calls.
                val f = fragment as InquiryFragment
                val r = o as UiState<*>?
                if (r is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (r is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val d = r.data
                    when (d) {
                        is InquiryResult -> {
                            // The input is cleared only on success, so a failed send keeps the
                            // typed text for another try.
                            f.binding.searchInput.text.clear()
                            AlertDialogFragment.AlertDialogFactory.newInstance(f.getString(R.string.dialog_send_inquiry_result))
                                .show(f.parentFragmentManager, "")
                        }
                    }
                } else if (r is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            10 -> {
                // Case 10 stores the rankings before calling showRankingPage, because that method
                // draws from the field just set.
                val f = fragment as LikeRankingFragment
                f.rankings = o as List<User>
                f.showRankingPage()
            }

            11 -> {
                // Case 11 routes a freshly logged-in user to the right first screen. A null user
                // means no login happened, and nothing is done.
                val f = fragment as LoginFragment
                val user = o as LoginUser?
                if (user != null) {
                    // This application-wide flag is set on every successful login, before any
                    // routing. It is separate from the local firstLaunch value computed further
                    // down.
                    val application = f.requireActivity().application as MyApplication
                    application.firstLaunch = true
                    val transaction: FragmentTransaction
                    val nextPage: Fragment
                    // A registCd of 1 sends the user to a profile screen: ProfileFragment with
                    // true when the application's sub1Value is positive, otherwise
                    // ProfileFragment3 with an empty string.
                    if (user.registCd == 1) {
                        if ((f.requireActivity().application as MyApplication).sub1Value > 0) {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = ProfileFragment.Factory.newInstance(true)
                        } else {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = ProfileFragment3.Factory.newInstance("")
                        }
                    } else if (f.requireActivity().intent.getBooleanExtra("is_fcm", false)) {
                        val id = f.requireActivity().intent.getLongExtra("message_id", 0)
                        val type = f.requireActivity().intent.getIntExtra("type", 0)
                        val userId = f.requireActivity().intent.getIntExtra("user_id", 0)
                        val viewType = f.requireActivity().intent.getIntExtra("viewType", 0)
                        // The checks are tried in order. Type 2 with a positive user id opens that
                        // user's MessageFragment. Type 3 with a positive message id opens
                        // ChatMessage. Otherwise any positive viewType goes to MainActivity, and
                        // the fallback is SearchNewcomerFragment. For example, type 3 with id 0
                        // and viewType 5 calls navigateByViewType(5, userId, 0).
                        if (userId > 0 && type == 2) {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = MessageFragment.Factory.newInstance(userId)
                        } else if (id > 0 && type == 3) {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = ChatMessage.Factory.newInstance(id)
                        } else if (viewType > 0) {
                            (f.activity as MainActivity).navigateByViewType(
                                viewType,
                                userId,
                                id
                            )
                            // Returning here skips the shared replace and commit below, since this
                            // path leaves transaction and nextPage unassigned and navigation is
                            // done by the activity.
                            return
                        } else {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = SearchNewcomerFragment()
                        }
                    } else {
                        // The tutorial flag is set the first time it is read
                        val settingsContext = f.settingsViewModel.getApplication<Application>()
                        // The value is 1 only on the first login that finds IS_SHOWED_TUTORIAL
                        // unset, and 0 on every later one.
                        val firstLaunch =
                            if (settingsContext.getSharedPreferences("watch_pref", 0)
                                    .getBoolean("IS_SHOWED_TUTORIAL", false)
                            ) {
                                0
                            } else {
                                PreferenceStore.setFlag(settingsContext, "IS_SHOWED_TUTORIAL")
                                1
                            }
                        if (firstLaunch != 0) {
                            val application1 = f.requireActivity().application as MyApplication
                            // Default search parameters are written only while the application is
                            // not initialized and the IS_DEFAULT_SEARCH_PARAM key is absent.
                            // contains checks that the key exists, not its value, so the defaults
                            // are seeded once and later changes to the search settings are not
                            // overwritten.
                            if (!application1.initialized) {
                                val searchContext = f.accountViewModel.getApplication<Application>()
                                if (!searchContext.getSharedPreferences("watch_pref", 0)
                                        .contains("IS_DEFAULT_SEARCH_PARAM")
                                ) {
                                    PreferenceStore.setFlag(searchContext, "IS_DEFAULT_SEARCH_PARAM")
                                    // SEARCH_PARAM_SEX is stored as the opposite of the user's
                                    // sexCd: sexCd 0 stores 1, and any other sexCd stores 0.
                                    if (user.sexCd == 0) {
                                        PreferenceStore.putInt(1, searchContext, "SEARCH_PARAM_SEX")
                                    } else {
                                        PreferenceStore.putInt(0, searchContext, "SEARCH_PARAM_SEX")
                                    }
                                    PreferenceStore.putInt(0, searchContext, "SEARCH_PARAM_ATTACHMENT")
                                }
                            }
                            // initialized is read again after the seeding step. On a first login,
                            // only an initialized application goes to SearchNewcomerFragment, and
                            // every other path lands on MessageThreadFragment.
                            val application2 = f.requireActivity().application as MyApplication
                            if (application2.initialized) {
                                transaction = f.parentFragmentManager.beginTransaction()
                                nextPage = SearchNewcomerFragment()
                            } else {
                                transaction = f.parentFragmentManager.beginTransaction()
                                nextPage = MessageThreadFragment()
                            }
                        } else {
                            transaction = f.parentFragmentManager.beginTransaction()
                            nextPage = MessageThreadFragment()
                        }
                    }
                    // Every branch that reaches this point assigned both vals. Replacing the
                    // container's content swaps out the login screen itself. commit is
                    // asynchronous, so the switch happens on a later frame.
                    transaction.replace(R.id.container, nextPage)
                    transaction.commit()
                }
            }

            12 -> {
                // Case 12 shows the logged-in user's nickname as the tab title.
                val f = fragment as MessageTabFragment
                f.binding.titleText.text = (o as LoginUser).nickname
            }

            13 -> {
                // Case 13 saves a message template from SaveFragment.
                val f = fragment as SaveFragment
                val result = o as UiState<*>?
                if (result is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (result is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val r = result.data
                    when (r) {
                        is SaveResult -> {
                            // updateUnsetMessageResult runs on the lazily created view model
                            // before the confirmation is shown, so the view model is updated even
                            // if the dialog is dismissed at once.
                            f.viewModel.value.updateUnsetMessageResult()
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                f.getString(R.string.title_confirm),
                                f.getString(R.string.dialog_save_result)
                            ).show(f.parentFragmentManager, "")
                        }
                    }
                } else if (result is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    AlertDialogFragment.AlertDialogFactory.newInstance(result.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            14 -> {
                // Case 14 handles album edits and deletions from AlbumContentFragment.
                val f = fragment as AlbumContentFragment
                val r = o as UiState<*>?
                if (r is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (r is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val d = r.data
                    when (d) {
                        is EditResult -> {
                            // On EditResult, the subtitle is copied from what is still in the
                            // input field, so the screen shows the saved text without reloading
                            // it.
                            f.binding.subtitleText.text = f.binding.messageInput.text.toString()
                            (f.activity as MainActivity).refreshMessages()
                            f.refreshUi()
                        }

                        is DeleteAlbumResult -> {
                            (f.activity as MainActivity).refreshMessages()
                            // On DeleteAlbumResult, the content no longer exists, so the screen is
                            // replaced by a fresh AlbumFragment after the activity refreshes its
                            // messages.
                            val transaction = f.parentFragmentManager.beginTransaction()
                            transaction.replace(R.id.container, AlbumFragment())
                            transaction.commit()
                        }
                    }
                } else if (r is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            15 -> {
                // Case 15 only needs the activity to refresh messages after a deletion. It shows
                // no confirmation.
                val f = fragment as AlbumFragment
                val r = o as UiState<*>?
                if (r is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (r is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val d = r.data
                    when (d) {
                        is DeleteAlbumResult -> {
                            (f.activity as MainActivity).refreshMessages()
                        }
                    }
                } else if (r is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    AlertDialogFragment.AlertDialogFactory.newInstance(r.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            16 -> {
                // Case 16 confirms a coupon use. Any other success payload only hides the banner.
                val f = fragment as MyCouponsFragment
                val result = o as UiState<*>?
                if (result is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (result is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val r = result.data
                    when (r) {
                        is CouponResult -> {
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                f.getString(R.string.text_coupon),
                                f.getString(R.string.dialog_use_coupon_result)
                            ).show(f.parentFragmentManager, "")
                        }
                    }
                } else if (result is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    AlertDialogFragment.AlertDialogFactory.newInstance(result.error.message)
                        .show(f.parentFragmentManager, "")
                }
            }

            17 -> {
                // Case 17 handles address lookups for ProfileFragment3.
                val f = fragment as ProfileFragment3
                val result = o as UiState<*>?
                if (result is UiState.Loading) {
                    (f.activity as MainActivity).showBanner()
                } else if (result is UiState.Success) {
                    (f.activity as MainActivity).hideBanner()
                    val r = result.data
                    when (r) {
                        is CityList -> {
                            // CityList shows the fragment's city with every comma and every
                            // occurrence of the literal prefix-and-space text removed. For
                            // example, "A, B" becomes "A B".
                            f.binding.titleView.setText(
                                f.city.replace(",", "").replace("日本 ", "")
                            )
                        }

                        is Cities -> {
                            // The cities are stored on the fragment before the dialog is built, so
                            // the selection handler for request key KEY_CITY can read them back.
                            f.cities = r
                            RadioDialog.Companion.newInstance(
                                "KEY_CITY",
                                f.getString(R.string.text_city),
                                SerializableMap(f.cities.cities, 0)
                            )
                                .show(f.parentFragmentManager, "")
                        }
                    }
                } else if (result is UiState.Error) {
                    (f.activity as MainActivity).hideBanner()
                    // Address errors use the fragment's own showAddressError instead of the
                    // generic alert used by the other cases.
                    f.showAddressError()
                }
            }

            // Cases 18 and 20 to 27 are handled in the private methods below. Case 19 stays
            // inline.
            18 -> handleMessageEvent(o)
            19 -> {
                // Case 19 stores the received likes before renderPage, which draws from that
                // field.
                val f = fragment as ReceiveLikeFragment
                f.likes = o as List<User>
                f.renderPage()
            }

            20 -> bindProfileNames(o)
            21 -> updateAdapterList(o)
            22 -> handleStartupEvent(o)
            23 -> updateSearchResults(o)
            24 -> updateGridResults(o)
            25 -> updateSelectedIndex(o)
            26 -> handleLikeEvent(o)
            27 -> handleRadioListEvent(o)
            else -> handleSecessionEvent(o)
        }
    }

    /**
     * Handles the result of sending something from ProfileFragment2. On success, messageType picks
     * the feedback: types 2, 3, 5 and 6 open an ActionResultDialogFragment with codes 8, 9, 7 and
     * 10 respectively, type 4 shows a present alert, and any other type resets the compose bar and
     * confirms the send. On a point error, non-blank draft text is stored in preferences before
     * the point dialog opens. All other errors show the error message.
     */
    private fun handleMessageEvent(observedValue: Any?) {
        val f = fragment as ProfileFragment2
        val r = observedValue as UiState<*>?
        if (r is UiState.Loading) {
            (f.activity as MainActivity).showBanner()
        } else if (r is UiState.Success) {
            (f.activity as MainActivity).hideBanner()
            val data = r.data
            when (data) {
                is SendMessageResult -> {
                    when (data.messageType) {
                        2 -> {
                            ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage(
                                "",
                                8
                            ).show(f.parentFragmentManager, "")
                        }

                        3 -> {
                            ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage(
                                "",
                                9
                            ).show(f.parentFragmentManager, "")
                        }

                        4 -> {
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                f.getString(R.string.text_present_send_result),
                                f.getString(R.string.dialog_send_point_result)
                            ).show(f.parentFragmentManager, "")
                        }

                        5 -> {
                            ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage(
                                "",
                                7
                            ).show(f.parentFragmentManager, "")
                        }

                        6 -> {
                            ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage(
                                "",
                                10
                            ).show(f.parentFragmentManager, "")
                        }

                        else -> {
                            // Focus is cleared before the text so the keyboard is not left
                            // attached to an emptied field. Hiding the search bar and showing the
                            // toolbar then restores the screen's normal header.
                            f.binding.messageText.clearFocus()
                            f.binding.messageText.text.clear()
                            f.binding.searchBar.setVisibility(View.GONE)
                            f.binding.toolbarLayout.setVisibility(View.VISIBLE)
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                f.getString(R.string.title_confirm),
                                f.getString(R.string.dialog_send_result)
                            ).show(f.parentFragmentManager, "")
                        }
                    }
                }
            }
        } else if (r is UiState.Error) {
            (f.activity as MainActivity).hideBanner()
            val error = r.error
            // A point error opens the purchase dialog instead of showing the error message.
            if (error.isPointError) {
                // A blank draft saves nothing, so any draft stored earlier under the same keys
                // stays in place.
                if (!f.binding.messageText.getText().isBlank()) {
                    // Keep the unsent message so it can be restored later
                    val messageViewModel = f.settingsViewModel
                    val userId = f.user.userId
                    val message = f.binding.messageText.getText().toString()
                    val context = messageViewModel.getApplication<Application>()
                    // The recipient id and the text are written together, so a later restore can
                    // match the draft to the right user.
                    PreferenceStore.putInt(userId, context, "UNSEND_USER_ID")
                    PreferenceStore.putString(context, "UNSEND_MESSAGE", message)
                }
                (f.activity as MainActivity).showPointDialog()
            } else {
                AlertDialogFragment.AlertDialogFactory.newInstance(error.message)
                    .show(f.parentFragmentManager, "")
            }
        }
    }

    /**
     * Copies the logged-in user's email address and password into the two input fields of
     * RegisterEmailFragment. The value is cast as non-null, so its source must not emit null.
     */
    private fun bindProfileNames(observedValue: Any?) {
        val f = fragment as RegisterEmailFragment
        val user = observedValue as LoginUser
        f.binding.titleInput.setText(user.emailAddress)
        f.binding.bodyInput.setText(user.password)
    }

    /**
     * Replaces the RegistrationDeniedFragment adapter's users with the emitted list and redraws.
     * An empty list leaves the previous users shown, and the adapter must already exist when a
     * non-empty list arrives.
     */
    private fun updateAdapterList(observedValue: Any?) {
        val f = fragment as RegistrationDeniedFragment
        val visitors = observedValue as MutableList<User>
        if (visitors.isNotEmpty()) {
            val adapter = f.adapter!!
            adapter.users = visitors
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Drives RegistrationSucceedFragment under StartupActivity, using showLoading and hideLoading
     * instead of the banner. Success shows an alert tagged with request key KEY_SUCCEED, so the
     * fragment can react once it is closed. Errors show the message in a plain alert.
     */
    private fun handleStartupEvent(observedValue: Any?) {
        val f = fragment as RegistrationSucceedFragment
        val result = observedValue as UiState<*>?
        if (result is UiState.Loading) {
            (f.activity as StartupActivity).showLoading()
        } else if (result is UiState.Success) {
            (f.activity as StartupActivity).hideLoading()
            when (result.data) {
                is SucceedResult -> {
                    AlertDialogFragment.AlertDialogFactory.newInstanceWithRequestKey(
                        "KEY_SUCCEED",
                        f.getString(R.string.title_confirm),
                        f.getString(R.string.dialog_succeed_result)
                    ).show(f.parentFragmentManager, "")
                }
            }
        } else if (result is UiState.Error) {
            (f.activity as StartupActivity).hideLoading()
            AlertDialogFragment.AlertDialogFactory.newInstance(result.error.message)
                .show(f.parentFragmentManager, "")
        }
    }

    /**
     * Hands the users to SearchFragment's grid adapter and redraws. The list is passed as emitted,
     * without copying.
     */
    private fun updateSearchResults(observedValue: Any?) {
        val f = fragment as SearchFragment
        val users = observedValue as MutableList<User>
        f.searchMultipleGridViewAdapter.setUsers(users)
        f.searchMultipleGridViewAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same for SearchResultFragment's own grid adapter.
     */
    private fun updateGridResults(observedValue: Any?) {
        val f = fragment as SearchResultFragment
        val users = observedValue as MutableList<User>
        f.searchMultipleGridViewAdapter.setUsers(users)
        f.searchMultipleGridViewAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the emitted index as the pending state of SearchSettingFragment. A null emission
     * leaves the previous value in place.
     */
    private fun updateSelectedIndex(observedValue: Any?) {
        val f = fragment as SearchSettingFragment
        val idx = observedValue as Int?
        if (idx != null) {
            f.pendingState = idx
        }
    }

    /**
     * Applies the result of a like sent from SearchTabFragment. The returned count is added to the
     * selected user, a toast is shown for known button numbers, and both view models receive the
     * updated user. A point error opens the point dialog, and any other error is shown as an
     * alert.
     */
    private fun handleLikeEvent(observedValue: Any?) {
        val f = fragment as SearchTabFragment
        val result = observedValue as UiState<*>?
        if (result is UiState.Loading) {
            (f.activity as MainActivity).showBanner()
        } else if (result is UiState.Success) {
            (f.activity as MainActivity).hideBanner()
            when (val data = result.data) {
                is SendLikeResult -> {
                    // The count is added, not assigned. A user at 3 likes who receives a result of
                    // 2 ends at 5, and both view models below see that total.
                    f.selectedUser.likeCount += data.likeCount
                    val activity = f.requireActivity()
                    // Button number -1 shows the single-like text, and 0, 1 and 2 show the
                    // multiple-like text with the count. Any other number shows no toast, but the
                    // count and the view models are still updated.
                    when (data.likeButtonNumber) {
                        -1 -> {
                            val text = activity.getString(R.string.text_toast_send_like)
                            val toast = Toast(activity.applicationContext)
                            val view = activity.layoutInflater.inflate(
                                R.layout.view_toast_like,
                                activity.findViewById(R.id.toastRootView)
                            )
                            // A blank string leaves the layout's default toast text in place.
                            if (!text.isBlank()) {
                                val textView = view.findViewById<TextView>(R.id.toastText)!!
                                textView.text = text
                            }
                            val imageView = view.findViewById<ImageView>(R.id.toastImage)!!
                            imageView.setImageResource(R.drawable.button_list_nice_on)
                            toast.view = view
                            // FILL gravity with zero offsets stretches the custom view over the
                            // whole toast window.
                            toast.setGravity(Gravity.FILL, 0, 0)
                            toast.duration = Toast.LENGTH_SHORT
                            toast.show()
                        }

                        0, 1, 2 -> {
                            val text = activity.getString(
                                R.string.text_toast_send_like_multiple,
                                data.likeCount
                            )
                            val toast = Toast(activity.applicationContext)
                            val view = activity.layoutInflater.inflate(
                                R.layout.view_toast_like,
                                activity.findViewById(R.id.toastRootView)
                            )
                            if (!text.isBlank()) {
                                val textView = view.findViewById<TextView>(R.id.toastText)!!
                                textView.text = text
                            }
                            val imageView = view.findViewById<ImageView>(R.id.toastImage)!!
                            imageView.setImageResource(R.drawable.button_list_nice_on)
                            toast.view = view
                            toast.setGravity(Gravity.FILL, 0, 0)
                            toast.duration = Toast.LENGTH_SHORT
                            toast.show()
                        }
                    }
                    // Both view models receive the same mutated user object. tabViewModel is
                    // reached through its lazy value, and userViewModel directly.
                    f.tabViewModel.value.update(f.selectedUser)
                    f.userViewModel.update(f.selectedUser)
                }
            }
        } else if (result is UiState.Error) {
            (f.activity as MainActivity).hideBanner()
            val error = result.error
            // Unlike handleMessageEvent, no draft is saved here before the point dialog opens.
            if (error.isPointError) {
                (f.activity as MainActivity).showPointDialog()
            } else {
                AlertDialogFragment.AlertDialogFactory.newInstance(error.message)
                    .show(f.parentFragmentManager, "")
            }
        }
    }

    /**
     * Builds the withdrawal-reason radio list of SecessionFragment from SecessionOptions, then
     * checks the first option. A SecessionResult shows an alert tagged with request key
     * KEY_SECESSION. Errors show the message in a plain alert.
     */
    private fun handleRadioListEvent(observedValue: Any?) {
        val f = fragment as SecessionFragment
        val result = observedValue as UiState<*>?
        if (result is UiState.Loading) {
            (f.activity as MainActivity).showBanner()
        } else if (result is UiState.Success) {
            (f.activity as MainActivity).hideBanner()
            val data = result.data
            if (data is SecessionOptions) {
                // Options are appended to f.items and the loop adds a button for every item, so a
                // second emission adds a full second set of buttons.
                f.items.addAll(data.secessionOptions)
                // One LayoutParams object is shared by every button. Each gets a 10dp top margin,
                // which is (10 * 3.0).toInt() = 30 px at density 3.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val marginInPixels =
                    (10 * f.requireContext().resources.displayMetrics.density)
                        .toInt()
                layoutParams.setMargins(0, marginInPixels, 0, 0)
                for (i in f.items) {
                    val radioButton = RadioButton(f.requireContext())
                    // Each button uses its option's id as its view id, which lets radioGroup.check
                    // select it by id below.
                    radioButton.id = i.id
                    radioButton.text = i.title
                    radioButton.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.black2))
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
                    radioButton.setTypeface(
                        ResourcesCompat.getFont(
                            f.requireContext(),
                            R.font.gothic_mb101pro_r
                        )
                    )
                    // State sets are matched in order and the first match wins. The negative
                    // attribute means "not enabled", so disabled buttons get a transparent tint
                    // and enabled ones black.
                    radioButton.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(
                            Color.TRANSPARENT,
                            Color.BLACK
                        )
                    )
                    radioButton.layoutParams = layoutParams
                    f.binding.radioGroup.addView(radioButton)
                }
                // The first option of this emission is checked. An emission with no options checks
                // nothing and leaves any earlier selection.
                if (data.secessionOptions.isNotEmpty()) {
                    val idx = data.secessionOptions[0].id
                    f.binding.radioGroup.check(idx)
                }
            } else if (data is SecessionResult) {
                AlertDialogFragment.AlertDialogFactory.newInstanceWithRequestKey(
                    "KEY_SECESSION",
                    f.getString(R.string.title_secession),
                    f.getString(R.string.dialog_secession_result)
                ).show(f.parentFragmentManager, "")
            }
        } else if (result is UiState.Error) {
            (f.activity as MainActivity).hideBanner()
            AlertDialogFragment.AlertDialogFactory.newInstance(result.error.message)
                .show(f.parentFragmentManager, "")
        }
    }

    /**
     * Also the fallback for any unmatched case number. It mirrors handleStartupEvent for
     * SucceedFragment, but shows progress with MainActivity's banner instead of StartupActivity's
     * loading view.
     */
    private fun handleSecessionEvent(observedValue: Any?) {
        val f = fragment as SucceedFragment
        val result = observedValue as UiState<*>?
        if (result is UiState.Loading) {
            (f.activity as MainActivity).showBanner()
        } else if (result is UiState.Success) {
            (f.activity as MainActivity).hideBanner()
            val r = result.data
            when (r) {
                is SucceedResult -> {
                    AlertDialogFragment.AlertDialogFactory.newInstanceWithRequestKey(
                        "KEY_SUCCEED",
                        f.getString(R.string.title_confirm),
                        f.getString(R.string.dialog_succeed_result)
                    ).show(f.parentFragmentManager, "")
                }
            }
        } else if (result is UiState.Error) {
            (f.activity as MainActivity).hideBanner()
            AlertDialogFragment.AlertDialogFactory.newInstance(result.error.message)
                .show(f.parentFragmentManager, "")
        }
    }
}
