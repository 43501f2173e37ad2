/*
 * A single Observer dispatches each emitted value to handling code chosen by the integer type
 * given at construction: codes 0 to 20 each pair with one fragment class, and any other code
 * treats the fragment as a StartupFragment. Each branch casts both the fragment and the value to
 * the types it expects, so a mismatched pairing throws ClassCastException at the first update.
 * Where a branch handles UiState.Loading it shows the host activity's banner or loading view, and
 * its Success and Error paths hide it again. Success then updates views, adapters or navigation,
 * and Error shows the error message in an alert dialog or, for point errors, the point dialog.
 * Some branches store a URL or text on the fragment before showing a dialog tagged with a request
 * key.
 */
package app.dialog

import android.content.pm.PackageManager
import android.net.Uri
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogFragment.AlertDialogFactory
import app.glide.GlideRequests
import app.model.ChatMenuAction
import app.model.CouponList
import app.model.CouponPurchased
import app.model.CouponResult
import app.model.CouponSummary
import app.model.Coupons
import app.model.InformalPayment
import app.model.Information
import app.model.InquiryResult
import app.model.Inspection
import app.model.IntroduceApplications
import app.model.LoginUser
import app.model.Missions
import app.model.PostAlbumResult
import app.model.PresentPoints
import app.model.Profile
import app.model.ProductBanner
import app.model.RegistrationResult
import app.model.StartupCheckResult
import app.model.UiState
import app.model.User
import app.options.SelectOptions
import app.ui.AlbumContentFragment
import app.ui.AlbumFragment
import app.ui.BillingFragment
import app.ui.ChatMessage
import app.ui.CouponFragment
import app.ui.HelpListFragment
import app.ui.LikeRankingFragment
import app.ui.LoginFragment
import app.ui.MessageTabFragment
import app.ui.MyCouponsFragment
import app.ui.MyPageFragment
import app.ui.PostAlbumFragment
import app.ui.ProfileFragment
import app.ui.ReceiveLikeFragment
import app.ui.RegisterEmailFragment
import app.ui.RegisterFragment
import app.ui.RegistrationDeniedFragment
import app.ui.SearchResultFragment
import app.ui.StartupFragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.viewmodel.ErrorTextLoader
import kotlinx.coroutines.launch
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import tokyo.grownup.connect.view.ui.StartupActivity
import java.util.regex.Pattern

/**
 * The type code and fragment are fixed for the observer's lifetime, so one instance serves one
 * screen. The fragment must be the class the code expects, and for branches that call activity
 * methods it must be attached to the matching activity.
 */
class ViewStateObserver(val type: Int, val fragment: Fragment) : Observer<Any?> {
    /**
     * The value is typed Any? because every branch shares this one method. Each branch casts it to
     * its own type, such as UiState, a list, a String or a LoginUser. A null value reaching a
     * branch that casts to a non-null type fails there.
     */
    override fun onChanged(value: Any?) {
        // Dispatch is a plain when on the constructor code. States that a branch does not test,
        // such as Loading for code 0, fall through with no effect.
        when (type) {
            // Voice-play dialog. A ChatMenuAction result starts playback. Any other Success
            // payload is ignored.
            0 -> {
                val p0 = fragment as CustomDialogPlayVoiceFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is ChatMenuAction) {
                        p0.startPlayback()
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p1.error
                    // A point error is handled apart from other errors. The voice dialog closes
                    // first so that the activity's point dialog is not drawn under it.
                    if (p3.isPointError) {
                        val p4 = p0.dialog  // UI操作 dismiss()のロジック
                        p4?.dismiss()

                        val p5 = p0.activity as MainActivity  // UI操作 showPointDialog()のロジック
                        p5.showPointDialog()
                    } else {
                        val p5 = p3.message
                        // Every plain error is shown as a one-message alert on the parent fragment
                        // manager with an empty tag. The same pattern recurs in most branches
                        // below.
                        val p6 = AlertDialogFactory.newInstance(p5)
                        val p7 = p0.parentFragmentManager
                        p6.show(p7, "")
                    }
                }
            }
            // Point-error dialog. Only an InformalPayment whose flag is true changes anything.
            // False, or any other state, leaves the container as the layout set it.
            1 -> {
                val p0 = fragment as PointErrorDialog
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is InformalPayment) {
                        val p4 = p3.isInformalPayment
                        if (p4) {  // UI操作 (visible) のロジック
                            val p5 = p0.binding.container
                            p5.visibility = View.VISIBLE
                            // From now on point errors lead to the point tab, which opens on the web payment page.
                            (p0.requireActivity().application as MyApplication).apply { isPaymentEnabled = true; isWebPaymentEnabled = true }
                        }
                    }
                }
            }
            // Present-points spinner. The loaded list is kept on the fragment so that later code
            // can map a spinner position back to an item.
            2 -> {
                val p0 = fragment as SpinnerDialogFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is PresentPoints) {
                        val p4 = p3.presentPoints
                        // The adapter below is built from the fragment field, not from the local
                        // value, so the spinner and the stored list are the same object. For
                        // example, with three point options, position 2 on the spinner is index 2
                        // of presentPoints.
                        p0.presentPoints = p4
                        val p5 = p0.requireContext()
                        val p6 = p0.presentPoints
                        // The standard single-line item layout is used for the closed spinner, and
                        // the dropdown layout set next for the open list.
                        val p7 = ArrayAdapter(p5, android.R.layout.simple_spinner_item, p6)
                        val p8 = android.R.layout.simple_spinner_dropdown_item
                        p7.setDropDownViewResource(p8)
                        val p9 = p0.binding
                        val p10 = p9.spinner
                        p10.adapter = p7
                    }
                } else if (p1 is UiState.Error) {
                    val p4 = p1.error
                    val p5 = p4.message
                    val p6 = AlertDialogFactory.newInstance(p5)
                    val p7 = p0.parentFragmentManager
                    p6.show(p7, "")
                }
            }
            // Billing banners. The value is a bare list rather than a UiState, so there is no
            // loading or error handling here.
            3 -> {
                val p0 = fragment as BillingFragment
                // The cast is unchecked because of erasure. A list of another element type passes
                // here and fails only when the adapter reads an item.
                val p1 = value as List<ProductBanner>
                val p3 = p0.productBannerListAdapter
                p3.setItems(p1)
                val p4 = p0.productBannerListAdapter
                // A full data-set refresh redraws every row, including when the new list is empty.
                p4.notifyDataSetChanged()
            }
            // Coupon screen. The banner is shown on Loading and hidden on each Success or Error.
            4 -> {
                val p0 = fragment as CouponFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.data
                    // A purchase result first refreshes the login user, so that balances reflect
                    // the purchase, then asks whether to use the coupon just bought.
                    if (p4 is CouponPurchased) {
                        val p5 = p0.getUserViewModel()
                        val p6 = p5
                        p6.loadLoginUserData()  // ユーザーの状態を最新化させる
                        val p7 = p0.getString(R.string.text_coupon)
                        val p8 = p0.selectedCoupon
                        val p9 = p8.couponName
                        val p10 = arrayOf<Any?>(p9)
                        // The coupon name is passed as a vararg format argument. For a coupon
                        // named "A", the string resource receives "A" in its first placeholder.
                        val p11 = p0.getString(R.string.dialog_buy_coupon_result, *p10)
                        // The request key tags the confirm dialog's answer so that whoever listens
                        // for "KEY_CONFIRM_USE_COUPON" can act on it. selectedCoupon must already
                        // be set when the purchase result arrives.
                        val p14 = ConfirmDialogFragment.newInstance("KEY_CONFIRM_USE_COUPON", p7, p11)
                        val p15 = p0.parentFragmentManager
                        p14.show(p15, "")
                    } else if (p4 is CouponResult) {
                        val p6 = p0.getString(R.string.text_coupon)
                        val p7 = p0.getString(R.string.dialog_use_coupon_result)
                        val p8 = AlertDialogFactory.newInstanceWithTitle(p6, p7)
                        val p9 = p0.parentFragmentManager
                        p8.show(p9, "")
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.error
                    // A point error opens the activity's point dialog instead of an alert, as in
                    // code 0, but there is no dialog to dismiss first.
                    if (p4.isPointError) {
                        val p5 = p0.activity as MainActivity  // UI操作 showPointDialog() のロジック
                        p5.showPointDialog()
                    } else {
                        val p6 = p4.message
                        val p7 = AlertDialogFactory.newInstance(p6)
                        val p8 = p0.parentFragmentManager
                        p7.show(p8, "")
                    }
                }
            }
            // Help/inquiry screen. The input is cleared only after a successful send, so on Error
            // the user's text stays for a retry.
            5 -> {
                val p0 = fragment as HelpListFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.data
                    if (p4 is InquiryResult) {
                        val p5 = p0.binding
                        val p6 = p5.inputText
                        val p7 = p6.text
                        // The field's Editable is cleared in place rather than replaced with new
                        // text.
                        p7.clear()
                        val p9 = p0.getString(R.string.title_confirm)
                        val p10 = p0.getString(R.string.dialog_send_inquiry_result)
                        val p11 = AlertDialogFactory.newInstanceWithTitle(p9, p10)
                        val p12 = p0.parentFragmentManager
                        p11.show(p12, "")
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p5 = p1.error
                    val p6 = p5.message
                    val p7 = AlertDialogFactory.newInstance(p6)
                    val p8 = p0.parentFragmentManager
                    p7.show(p8, "")
                }
            }
            // Information detail. The message text is linkified twice, then the optional image,
            // video thumbnail and voice controls are shown according to which URLs are non-blank.
            6 -> {
                val p0 = fragment as ChatMessage
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.data
                    if (p4 is Information) {
                        // The Information is stored on the fragment first, and the reads below go
                        // through that field, so other fragment code sees the same object.
                        p0.information = p4
                        val p5 = p0.binding
                        val p6 = p5.titleText
                        val p7 = p4.message
                        p6.text = p7

                        val p8 = Pattern.compile("app://viewType=([a-zA-Z0-9&=_])+")
                        val p9 = p5.titleText
                        val p10 = ""
                        val p11 = p0.transformFilter
                        // The scheme prefix is empty, so the link URL is whatever the fragment's
                        // transformFilter returns for the matched text. There is no match filter,
                        // so every match becomes a link.
                        Linkify.addLinks(p9, p8, p10, null, p11)
                        val p12 = Patterns.WEB_URL
                        val p13 = p5.titleText
                        // Ordinary web URLs are linkified in a second pass with the same empty
                        // prefix and transformFilter.
                        Linkify.addLinks(p13, p12, p10, null, p11)
                        val p15 = p0.information
                        val p16 = p15.imageUrl
                        val p17 = p16.isBlank()
                        // A blank imageUrl, including an empty or whitespace-only one, leaves
                        // backImage untouched. There is no else branch, so the view keeps whatever
                        // visibility it had.
                        if (p17.not()) {  // UI操作 (アイコン表示) のロジック
                            val p18 = p0.requireContext()
                            val p19 = Glide.with(p18)
                            val p20 = p19 as GlideRequests
                            val p21 = p0.information
                            val p22 = p21.imageUrl
                            val p23 = p20.load(p22)
                            val p24 = p23.fitCenter()
                            val p25 = p5.backImage
                            val p26 = p24.into(p25)
                            val p27 = p5.backImage
                            p27.visibility = View.VISIBLE
                        }
                        val p18 = p0.information
                        val p19 = p18.videoUrl
                        val p20 = p19.isBlank()
                        // The thumbnail is shown only when both the video URL and its thumbnail
                        // URL are non-blank. A video without a thumbnail shows nothing here.
                        if (p20.not()) {
                            val p21 = p0.information
                            val p22 = p21.videoThumbnailUrl
                            val p23 = p22.isBlank()
                            // The thumbnail loads into closeImage, and the toolbar is made visible
                            // along with it.
                            if (p23.not()) {  // UI操作 (動画表示) のロジック
                                val p24 = p0.requireContext()
                                val p25 = Glide.with(p24)
                                val p26 = p25 as GlideRequests
                                val p27 = p0.information
                                val p28 = p27.videoThumbnailUrl
                                val p29 = p26.load(p28)
                                val p30 = p29.fitCenter()
                                val p31 = p5.closeImage
                                p30.into(p31)
                                val p32 = p5.toolbar
                                p32.visibility = View.VISIBLE
                            }
                        }

                        val p21 = p0.information
                        val p22 = p21.voiceUrl
                        val p23 = p22.isBlank()
                        // Only the presence of a voice URL is checked here. The URL itself is not
                        // read in this branch.
                        if (p23.not()) {  // UI操作 (音声表示) のロジック
                            val p24 = p5.bottomBar
                            p24.visibility = View.VISIBLE
                        }
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p5 = p1.error
                    val p6 = p5.message
                    val p7 = AlertDialogFactory.newInstance(p6)
                    val p8 = p0.parentFragmentManager
                    p7.show(p8, "")
                }
            }
            // Like ranking. Loading shows the banner, while EmptyState, Success and Error all hide
            // it. Only Error shows a dialog, and list contents are not touched here.
            7 -> {
                val p0 = fragment as LikeRankingFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 !is UiState.EmptyState) {
                    if (p1 is UiState.Success<*>) {
                        val p3 = p0.activity as MainActivity
                        p3.hideBanner()
                    } else if (p1 is UiState.Error) {
                        val p3 = p0.activity as MainActivity
                        p3.hideBanner()
                        val p5 = p1.error
                        val p6 = p5.message
                        val p7 = AlertDialogFactory.newInstance(p6)
                        val p8 = p0.parentFragmentManager
                        p7.show(p8, "")
                    }
                } else {
                    // Empty result: the banner is hidden with no message.
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                }
            }
            // Login screen. Success is not handled here, so the banner stays up on Success. Only
            // Error and EmptyState hide it.
            8 -> {
                val p0 = fragment as LoginFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 !is UiState.EmptyState) {
                    if (p1 is UiState.Error) {
                        val p3 = p0.activity as MainActivity
                        p3.hideBanner()
                        val p5 = p1.error
                        val p6 = p5.message
                        val p7 = AlertDialogFactory.newInstance(p6)
                        val p8 = p0.parentFragmentManager
                        p7.show(p8, "")
                    }
                } else {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                }
            }
            // Profile view. A User result fills the icon, nickname, age, self-introduction and a
            // four-row profile list.
            9 -> {
                val p0 = fragment as ProfileFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is User) {
                        val p4 = p0.binding
                        val p5 = p0.requireContext()
                        val p6 = Glide.with(p5)
                        val p7 = p6 as GlideRequests
                        val p8 = p3.imageUrl
                        val p9 = p8.isBlank()
                        // A blank image URL falls back to the bundled no-image drawable, so the
                        // icon is always replaced on each update.
                        if (p9.not()) {  // UI操作 (アイコン表示) のロジック
                            val p10 = p3.imageUrl
                            val p11 = Uri.parse(p10)
                            val p12 = p7.load(p11)
                            val p15 = p12.centerCrop()
                            val p16 = p4.iconView
                            val p17 = p15.into(p16)
                        } else {
                            val p10 = R.drawable.ic_no_image
                            val p11 = p7.load(p10)
                            val p12 = p11.centerCrop()
                            val p13 = p4.iconView
                            p12.into(p13)
                        }
                        val p10 = p3.nickname
                        val p11 = p4.subtitleView
                        p11.text = p10
                        val p12 = p3.age
                        val p13 = p4.titleView
                        val p14 = 0
                        // An age of 0 or less leaves titleView's previous text in place. For
                        // example, age 27 formats text_age_value with 27, while age 0 skips the
                        // line.
                        if (p12 > p14) {
                            val p15 = R.string.text_age_value
                            val p16 = p0.getString(p15, p12)
                            p13.text = p16
                        }
                        val p15 = p3.selfIntroduction
                        val p16 = p4.emptyView
                        p16.text = p15
                        // The list is rebuilt from scratch on each update. Its first row is a
                        // basic-information heading with an empty value, followed by three
                        // parameter rows.
                        val p17 = ArrayList<Profile>()
                        val p18 = R.string.text_basic_information
                        val p19 = p0.getString(p18)
                        val p20 = Profile(p19, "")
                        p17.add(p20)
                        val p21 = R.string.text_profile_param1
                        val p22 = p0.getString(p21)
                        val p23 = SelectOptions.annualIncomeRanges
                        val p24 = p3.profileParam1
                        // Each parameter is looked up in its SelectOptions table. A missing key
                        // yields null, which becomes an empty value rather than failing.
                        val p25 = p23.get(p24)
                        val p26 = p25 ?: ""
                        val p27 = Profile(p22, p26)
                        p17.add(p27)
                        val p28 = R.string.text_profile_param2
                        val p29 = p0.getString(p28)
                        val p30 = SelectOptions.hobbies
                        val p31 = p3.profileParam2
                        val p32 = p30.get(p31)
                        val p33 = p32 ?: ""
                        val p34 = Profile(p29, p33)
                        p17.add(p34)
                        val p35 = R.string.text_profile_param3
                        val p36 = p0.getString(p35)
                        val p37 = SelectOptions.occupations
                        val p38 = p3.profileParam3
                        val p39 = p37.get(p38)
                        val p40 = p39 ?: ""
                        val p41 = Profile(p36, p40)
                        p17.add(p41)
                        // The whole list is replaced and fully redrawn on the adapter.
                        val p42 = p0.adapter
                        p42.setItems(p17)
                        val p43 = p0.adapter
                        p43.notifyDataSetChanged()
                    }
                } else if (p1 is UiState.Error) {
                    val p4 = p1.error
                    val p5 = p4.message
                    val p6 = AlertDialogFactory.newInstance(p5)
                    val p7 = p0.parentFragmentManager
                    p6.show(p7, "")
                }
            }
            // Message tab. The value is a raw URL string, and the web view is used only when
            // URLUtil accepts it.
            10 -> {
                val p0 = fragment as MessageTabFragment
                val p1 = value as String
                val p3 = p0.binding
                val p4 = URLUtil.isValidUrl(p1)
                if (p4) {  // UI操作 (対象ページを読み込む) のロジック
                    val p9 = p0.binding
                    val p10 = p9.webView
                    p10.loadUrl(p1)
                    val p11 = p3.webView
                    p11.visibility = View.VISIBLE
                } else {  // UI操作 visibility = View.GONE のロジック
                    val p5 = p3.webView
                    p5.visibility = View.GONE
                }
            }
            // Album content. The login user is stored as the fragment's defaults before refreshUi,
            // which reads them.
            11 -> {
                val p0 = fragment as AlbumContentFragment
                val p1 = value as LoginUser
                p0.defaults = p1
                p0.refreshUi()
            }
            // Album header. It shows the user's avatar, name and address, then toggles three pairs
            // of layouts for the album image, video thumbnail and voice.
            12 -> {
                val p0 = fragment as AlbumFragment
                val p1 = value as LoginUser
                val p3 = p0.binding  // UI操作 画像のロジック
                val p4 = p0.requireContext()
                val p5 = Glide.with(p4)
                val p6 = p5 as GlideRequests
                val p7 = p1.imageUrl
                val p8 = p7.isBlank()
                // A non-blank avatar is center-cropped and given rounded corners. A blank one
                // shows the no-image drawable with no transform.
                if (p8.not()) {
                    val p9 = p1.imageUrl
                    val p10 = p6.load(p9)
                    val p11 = CenterCrop()
                    val p12 = p0.requireContext()
                    val p13 = p12.getResources()
                    val p14 = p13.getDisplayMetrics()
                    val p15 = p14.density
                    // The corner radius is 10 dp converted to pixels and truncated. At density
                    // 2.75 it is 27.5, so 27 px. At density 1.0 it is 10 px.
                    val p17 = p15 * 10.0f
                    val p18 = p17.toInt()
                    val p19 = RoundedCorners(p18)
                    val p21 = p10.transform(p11, p19)
                    val p22 = p3.menuImage
                    p21.into(p22)
                } else {
                    val p9 = R.drawable.ic_no_image
                    val p10 = p6.load(p9)
                    val p11 = p3.menuImage
                    p10.into(p11)
                }
                val p12 = p1.nickname  // UI操作 文言のロジック
                val p13 = p3.timeText
                p13.text = p12
                val p14 = p1.address
                val p15 = "\u65e5\u672c "
                val p16 = ""
                // Every occurrence of the fixed prefix string is removed from the address, not
                // only a leading one. An address without it is shown unchanged.
                val p17 = p14.replace(p15, p16)
                val p18 = p3.titleText
                p18.text = p17
                val p19 = p1.albumImageUrl
                val p20 = p19.isBlank()
                // Each of the three media checks sets both layouts of its pair, one visible and
                // one gone, so the screen never shows both at once.
                if (p20.not()) {  // UI操作 visibility = View.VISIBLE のロジック
                    val p21 = p3.videoLayout
                    p21.visibility = View.VISIBLE
                    val p22 = p3.messageLayout
                    p22.visibility = View.GONE
                    val p26 = p0.requireContext()
                    val p27 = Glide.with(p26)
                    val p28 = p27 as GlideRequests
                    val p29 = p1.albumImageUrl
                    val p30 = p28.load(p29)
                    val p31 = p30.centerCrop()
                    val p32 = p3.avatarImage
                    p31.into(p32)
                } else {  // UI操作 visibility = View.VISIBLE のロジック
                    val p33 = p3.videoLayout
                    p33.visibility = View.GONE
                    val p34 = p3.messageLayout
                    p34.visibility = View.VISIBLE
                }
                val p35 = p1.albumVideoThumbnailUrl
                val p36 = p35.isBlank()
                val p37 = p36.not()
                // A video thumbnail shows replyLayout with the thumbnail image, and no thumbnail
                // shows footerLayout instead.
                if (p37) {  // UI操作 visibility = View.VISIBLE のロジック
                    val p38 = p3.replyLayout
                    p38.visibility = View.VISIBLE
                    val p39 = p3.footerLayout
                    p39.visibility = View.GONE
                    val p40 = p0.requireContext()
                    val p41 = Glide.with(p40)
                    val p42 = p41 as GlideRequests
                    val p43 = p1.albumVideoThumbnailUrl
                    val p44 = p42.load(p43)
                    val p45 = p44.centerCrop()
                    val p46 = p3.thumbnailImage
                    p45.into(p46)
                } else {  // UI操作 visibility = View.VISIBLE のロジック
                    val p47 = p3.replyLayout
                    p47.visibility = View.GONE
                    val p48 = p3.footerLayout
                    p48.visibility = View.VISIBLE
                }
                val p49 = p1.albumVoiceUrl
                val p50 = p49.isBlank()
                // A voice URL swaps actionLayout in for contentLayout. Only the URL's presence
                // matters here.
                if (p50.not()) {  // UI操作 visibility = View.VISIBLE のロジック
                    val p51 = p3.actionLayout
                    p51.visibility = View.VISIBLE
                    val p52 = p3.contentLayout
                    p52.visibility = View.GONE
                } else {  // UI操作 visibility = View.VISIBLE のロジック
                    val p53 = p3.actionLayout
                    p53.visibility = View.GONE
                    val p54 = p3.contentLayout
                    p54.visibility = View.VISIBLE
                }
            }
            // My coupons. Two separate results feed one adapter: Coupons sets the base list and
            // CouponList sets the other list.
            13 -> {
                val p0 = fragment as MyCouponsFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is Coupons) {
                        val p4 = p0.useCouponListAdapter
                        val p5 = p3.coupons
                        // mergeCoupons follows each set call, so the displayed list is rebuilt
                        // whichever result arrives first. Before the second arrives, only the
                        // first source's coupons can appear.
                        p4.setBaseCoupons(p5)
                        val p6 = p0.useCouponListAdapter
                        p6.mergeCoupons()
                    } else if (p3 is CouponList) {
                        val p4 = p0.useCouponListAdapter
                        val p5 = p3.coupons
                        p4.setOtherCoupons(p5)
                        val p6 = p0.useCouponListAdapter
                        p6.mergeCoupons()
                    }
                } else if (p1 is UiState.Error) {
                    val p4 = p1.error
                    val p5 = p4.message
                    val p6 = AlertDialogFactory.newInstance(p5)
                    val p7 = p0.parentFragmentManager
                    p6.show(p7, "")
                }
            }
            // My page missions. An empty list hides both the tag and the list.
            14 -> {
                val p0 = fragment as MyPageFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is Missions) {
                        val p4 = p3.missions
                        val p5 = p4.isEmpty()
                        // The non-empty path only refills the adapter and never makes these views
                        // visible again. Once hidden on this screen, they stay gone.
                        if (p5) {  // UI操作 GONE
                            val p6 = p0.binding
                            val p7 = p6.tagText
                            p7.visibility = View.GONE
                            val p8 = p6.recyclerList
                            p8.visibility = View.GONE
                        } else {
                            val p9 = p0.missionListAdapter
                            val p10 = p3.missions
                            p9.setItems(p10)
                            val p11 = p0.missionListAdapter
                            p11.notifyDataSetChanged()
                        }
                    }
                } else if (p1 is UiState.Error) {
                    val p4 = p1.error
                    val p5 = p4.message
                    val p6 = AlertDialogFactory.newInstance(p5)
                    val p7 = p0.parentFragmentManager
                    p6.show(p7, "")
                }
            }
            // Album post. Success refreshes the activity's messages and leaves the screen.
            15 -> {
                val p0 = fragment as PostAlbumFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.data
                    // Messages are refreshed before popping, while the fragment is still attached
                    // and its activity reference holds.
                    if (p4 is PostAlbumResult) {
                        val p5 = p0.activity as MainActivity
                        p5.refreshMessages()
                        val p6 = p0.parentFragmentManager
                        p6.popBackStack()  // UIスタックを戻す
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p5 = p1.error
                    val p6 = p5.message
                    val p7 = AlertDialogFactory.newInstance(p6)
                    val p8 = p0.parentFragmentManager
                    p7.show(p8, "")
                }
            }
            // Received likes: the same banner and error handling as code 7.
            16 -> {
                val p0 = fragment as ReceiveLikeFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 !is UiState.EmptyState) {
                    if (p1 is UiState.Success<*>) {
                        val p3 = p0.activity as MainActivity
                        p3.hideBanner()
                    } else if (p1 is UiState.Error) {
                        val p3 = p0.activity as MainActivity
                        p3.hideBanner()
                        val p5 = p1.error
                        val p6 = p5.message
                        val p7 = AlertDialogFactory.newInstance(p6)
                        val p8 = p0.parentFragmentManager
                        p7.show(p8, "")
                    }
                } else {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                }
            }
            // Email registration. Success with a CouponSummary refreshes messages and shows a
            // titled save notice.
            17 -> {
                val p0 = fragment as RegisterEmailFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as MainActivity
                    p3.showBanner()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p4 = p1.data
                    if (p4 is CouponSummary) {
                        val p5 = p0.activity as MainActivity
                        p5.refreshMessages()
                        val p7 = p0.getString(R.string.title_confirm)
                        val p8 = p0.getString(R.string.dialog_save_result)
                        val p9 = AlertDialogFactory.newInstanceWithTitle(p7, p8)
                        val p10 = p0.parentFragmentManager
                        p9.show(p10, "")
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as MainActivity
                    p3.hideBanner()
                    val p5 = p1.error
                    val p6 = p5.message
                    val p7 = AlertDialogFactory.newInstance(p6)
                    val p8 = p0.parentFragmentManager
                    p7.show(p8, "")
                }
            }
            // Account registration, hosted by StartupActivity rather than MainActivity, so it uses
            // that activity's loading view.
            18 -> {
                val p0 = fragment as RegisterFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p3 = p0.activity as StartupActivity
                    p3.showLoading()
                } else if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    // A registration result logs a "register" event through the AppsFlyer SDK with
                    // no event values, then starts the startup check on addressViewModel. The
                    // loading view is not hidden on this path.
                    if (p3 is RegistrationResult) {
                        val p4 = p0.context
                        val p5 = AppsFlyerLib.getInstance()
                        val p6 = "register"
                        val p7 = null
                        p5.logEvent(p4, p6, p7)
                        val p8 = p0.addressViewModel
                        val p9 = p8
                        val p10 = p9.uiState
                        val p11 = p10.value
                        val p12 = UiState.Loading
                        // The state is set to Loading before the coroutine starts. A second
                        // RegistrationResult arriving while startup runs sees Loading and does not
                        // launch a second startup.
                        val p13 = p11 != p12
                        if (p13) {
                            p10.value = p12
                            val p16 = p9.viewModelScope
                            p16.launch {
                                p9.startup()
                            }
                        }
                    }
                } else if (p1 is UiState.Error) {
                    val p3 = p0.activity as StartupActivity
                    p3.hideLoading()
                    val p5 = p1.error
                    val p6 = p5.message
                    val p7 = AlertDialogFactory.newInstance(p6)
                    val p8 = p0.parentFragmentManager
                    p7.show(p8, "")
                }
            }
            // Registration denied. An Inspection result shows its message as an error dialog under
            // "KEY_ERROR_DIALOG", and IntroduceApplications checks the listed apps for
            // installation.
            19 -> {
                val p0 = fragment as RegistrationDeniedFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Success<*>) {
                    val p3 = p1.data
                    if (p3 is Inspection) {
                        val p5 = p3.message
                        val p6 = "KEY_ERROR_DIALOG"
                        val p7 = AlertDialogFactory.newInstanceWithRequestKey(p6, p0.getString(R.string.title_error), p5)
                        val p8 = p0.parentFragmentManager
                        p7.show(p8, "")
                    } else if (p3 is IntroduceApplications) {
                        val p4 = p3.introduceApplications
                        val p5 = p4.iterator()

                        // インストールされていないアプリを探す
                        var p7 = true
                        // p7 stays true only while every package checked so far was found, so
                        // reaching the end of the iterator with p7 true means all listed apps are
                        // installed.
                        while (true) {
                            val p6 = p5.hasNext()
                            if (p6.not()) {
                                // With all apps present, or an empty list, the error text is
                                // loaded in the view model's scope. The branch then returns.
                                if (p7) {
                                    val p10 = p0.getViewModel()
                                    val p11 = p10.viewModelScope
                                    p11.launch {
                                        ErrorTextLoader(p10, true).load()
                                    }
                                }
                                return
                            }

                            val p8 = p5.next()
                            // getPackageInfo is used only for its exception. Its return value is
                            // discarded, and NameNotFoundException marks the app as missing.
                            try {
                                val p9 = p0.requireContext()
                                val p12 = p9.getPackageManager()
                                p12.getPackageInfo(p8.packageName, 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                p7 = false
                            }

                            if (p7.not()) {
                                p0.pendingText = if (p8.applicationUrl.isBlank()) "market://details?id=" + p8.packageName else p8.applicationUrl
                                // ViewUrlResultListener opens pendingText on the answer, and the app's
                                // message is the body.
                                val p13 = AlertDialogFactory.newInstanceWithRequestKey("KEY_APPLICATION_URL", p0.getString(R.string.title_information), p8.message)
                                val p14 = p0.parentFragmentManager
                                p13.show(p14, "")
                                return
                            }
                        }
                    }
                } else if (p1 is UiState.Error) {
                    val p4 = p1.error
                    val p5 = p4.message
                    val p6 = AlertDialogFactory.newInstance(p5)
                    val p7 = p0.parentFragmentManager
                    p6.show(p7, "")
                }
            }
            // Search results. Only EmptyState and Error stop the pull-to-refresh spinner. Loading
            // and Success leave it as it is.
            20 -> {
                val p0 = fragment as SearchResultFragment
                val p1 = value as UiState<*>
                // Error also shows the message. EmptyState just ends the refresh quietly.
                if (p1 !is UiState.EmptyState) {
                    if (p1 is UiState.Error) {
                        val p3 = p0.binding
                        val p4 = p3.refreshLayout
                        p4.isRefreshing = false
                        val p6 = p1.error
                        val p7 = p6.message
                        val p8 = AlertDialogFactory.newInstance(p7)
                        val p9 = p0.parentFragmentManager
                        p8.show(p9, "")
                    }
                } else {
                    val p3 = p0.binding
                    val p4 = p3.refreshLayout
                    p4.isRefreshing = false
                }
            }
            else -> {
                // Startup check, used for every code outside 0 to 20. Success walks a fixed order:
                // reject, inspection code, required update, then login state.
                val p0 = fragment as StartupFragment
                val p1 = value as UiState<*>
                if (p1 is UiState.Loading) {
                    val p2 = p0.activity as StartupActivity
                    p2.showLoading()
                } else {
                    if (p1 is UiState.Success<*>) {
                        val p2 = p0.activity as StartupActivity
                        p2.hideLoading()
                        val p3 = p1.data
                        if (p3 is StartupCheckResult) {
                            // A reject flag reruns startup on the startup view model instead of
                            // navigating anywhere.
                            val p4 = p3.isReject
                            if (p4) {
                                val p5 = p0.getStartupViewModel()
                                p5.startup()
                            } else {
                                val p5 = p3.inspectCode
                                val p6 = 0
                                // Any non-zero inspection code replaces the container with the
                                // denied screen, which receives the code. Zero means no inspection
                                // issue.
                                if (p5 != p6) {
                                    val p7 = p0.parentFragmentManager
                                    val p8 = p7.beginTransaction()
                                    val p9 = R.id.container
                                    val p11 = RegistrationDeniedFragment.RegistrationDeniedFactory.newInstance(p5)
                                    p8.replace(p9, p11)
                                    p8.commit() //遷移
                                } else {
                                    val p7 = p3.needsUpdate
                                    // A required update stores the URL the dialog's answer should
                                    // open and shows the update message under
                                    // "KEY_VERSION_UP_DIALOG".
                                    if (p7) {
                                        val p8 = p3.updateUrl
                                        val p9 = URLUtil.isValidUrl(p8)
                                        val p10 = p3.updateUrl
                                        // An invalid or empty update URL falls back to this app's
                                        // own store page, built from the activity's package name.
                                        p0.pendingUrl = if (p9) p10 else {
                                            val p11 = "market://details?id="
                                            val p12 = p0.requireActivity()
                                            val p13 = p12.getPackageName()
                                            val p14 = p11 + p13
                                            p14
                                        }
                                        val p16 = R.string.title_information
                                        val p17 = p0.getString(p16)
                                        val p18 = p3.updateMessage
                                        val p19 = "KEY_VERSION_UP_DIALOG"
                                        val p20 = AlertDialogFactory.newInstanceWithRequestKey(p19, p17, p18)
                                        val p21 = p0.parentFragmentManager
                                        p20.show(p21, "")
                                    } else {
                                        // With no reject, inspection or update, the result's
                                        // initialized and debugMode flags are copied onto the
                                        // application object before any navigation.
                                        val p8 = p0.requireActivity()
                                        val p9 = p8.getApplication()
                                        val p10 = p9 as MyApplication
                                        val p11 = p3.initialized
                                        p10.setInitialized(p11)
                                        val p12 = p0.requireActivity()
                                        val p13 = p12.getApplication()
                                        val p14 = p13 as MyApplication
                                        val p15 = p3.debugMode
                                        p14.setDebugMode(p15)
                                        val p16 = p3.isLoggedIn
                                        // Logged-out users are routed by the application's
                                        // sub1Value, compared with the same 0 used for the
                                        // inspection check.
                                        if (p16.not()) {
                                            val p17 = p0.requireActivity()
                                            val p18 = p17.getApplication()
                                            val p19 = p18 as MyApplication
                                            val p20 = p19.sub1Value
                                            // Values above zero open the profile screen. Zero or
                                            // below opens registration. For example, sub1Value 3
                                            // goes to ProfileFragment(false), and 0 goes to
                                            // RegisterFragment with an empty argument.
                                            val p21 = p20 > p6
                                            val p22 = p0.parentFragmentManager
                                            if (!p21) {
                                                val p31 = p22.beginTransaction()
                                                val p32 = R.id.container
                                                val p34 = ""
                                                val p35 = RegisterFragment.Factory.newInstance(p34)
                                                p31.replace(p32, p35)
                                                p31.commit() //遷移
                                            } else {
                                                val p23 = p22.beginTransaction()
                                                val p24 = R.id.container
                                                val p26 = ProfileFragment.ProfileFragmentFactory.newInstance(false)
                                                p23.replace(p24, p26)
                                                p23.commit() //遷移
                                            }

                                        } else {
                                            // A logged-in user with a non-blank bonus message sees
                                            // the login-bonus dialog under "KEY_LOGIN_BONUS"
                                            // instead of going straight to routeToMain.
                                            val p17 = p3.loginBonusMessage
                                            val p18 = p17.isBlank()
                                            if (p18.not()) {
                                                val p20 = R.string.title_login_bonus
                                                val p21 = p0.getString(p20)
                                                val p22 = p3.loginBonusMessage
                                                val p23 = "KEY_LOGIN_BONUS"
                                                val p24 = AlertDialogFactory.newInstanceWithRequestKey(p23, p21, p22)
                                                val p25 = p0.parentFragmentManager
                                                p24.show(p25, "")
                                            } else {
                                                p0.routeToMain() //遷移
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (p1 is UiState.Error) {
                        // Startup errors hide the loading view and show the message. No screen
                        // change follows.
                        val p2 = p0.activity as StartupActivity
                        p2.hideLoading()
                        val p4 = p1.error
                        val p5 = p4.message
                        val p6 = AlertDialogFactory.newInstance(p5)
                        val p7 = p0.parentFragmentManager
                        p6.show(p7, "")
                    }
                }
            }
        }
    }

}
