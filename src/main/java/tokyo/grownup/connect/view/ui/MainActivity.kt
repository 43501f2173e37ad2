package tokyo.grownup.connect.view.ui

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.isDigitsOnly
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.binding.ActivityMainBinding

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import app.dialog.AlertDialogFragment
import app.dialog.AlertMessageDialogFragment
import app.dialog.PointErrorDialog

import java.math.BigInteger
import java.security.MessageDigest

import kotlin.random.Random

import app.lists.PositionClickListener

import app.model.LoginUser
import app.model.Message
import app.model.User

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors

import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.billing.BillingClientLifecycle

import app.ui.ArticleFragment
import app.ui.BillingFragment
import app.ui.BillingTabFragment
import app.ui.ChatMessage
import app.ui.FootprintClickListener
import app.ui.ImageViewerFragment
import app.ui.InformationFragment
import app.ui.LikeRankingFragment
import app.ui.BillingTabFragment as ListTabFragment
import app.ui.LocationCallbacks
import app.ui.LocationFragment
import app.ui.LoginFragment
import app.ui.MainActivityObserver
import app.ui.MainObserver
import app.ui.MemoryLiveMenuFragment
import app.ui.MessageFragment
import app.ui.MessageThreadFragment
import app.ui.MyCouponsFragment
import app.ui.MyPageFragment
import app.ui.PostAlbumFragment
import app.ui.ProfileFragment2
import app.ui.ProfileFragment3
import app.ui.ReceiveLikeFragment
import app.ui.RefreshClickListener
import app.ui.RegisterEmailFragment
import app.ui.SearchAlbumFragment
import app.ui.SearchNewcomerFragment
import app.ui.ProfileFragment3 as SearchResultFragment
import app.ui.SearchSettingFragment
import app.ui.WebViewFragment

import app.viewmodel.BillingViewModel
import app.viewmodel.LocationViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MainViewModel

/**
 * Fragments and listeners reach shared UI through the public methods here. Several of these
 * methods are aliases that forward to a single implementation, such as showLoading, goBack and
 * selectMenu.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Created in onCreate before requestLocationPermission runs, because that method reads it.
     * onStop checks isInitialized before using it.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Taken from MyApplication in onCreate. launchBillingFlow reads its billingClient and
     * skuDetailsMap, so calling that method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, where an
     * isInitialized check guards it.
     */
    lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Activity-scoped view models from viewModels() are created lazily on first access and survive
     * configuration changes. Fragments that reach them through this activity therefore share one
     * instance.
     */
    val messageViewModel: LoginViewModel by viewModels()
    /**
     * The JvmName gives the getter the JVM name paymentViewModel. Without it, the generated
     * getPaymentViewModel() would clash with the explicit getPaymentViewModel() function declared
     * further down.
     */
    @get:JvmName("paymentViewModel")
    val paymentViewModel: MainViewModel by viewModels()
    val userViewModel: BillingViewModel by viewModels()
    val locationViewModel: LocationViewModel by viewModels()

    /**
     * Inflated by DataBindingUtil in onCreate. Every show/hide helper and every snackbar reads it,
     * so none of them may run before onCreate.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * One-shot callback that stores the first location it receives in locationViewModel as two
     * strings. If the result has no last location, the safe calls yield null and both strings
     * become "null".
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            locationViewModel.saveLocation(result.lastLocation?.latitude.toString(), result.lastLocation?.longitude.toString())
            // Unregistering here means only one fix is saved per request. onStop also removes this
            // callback in case no result ever arrived.
            fusedLocationProviderClient.removeLocationUpdates(this)
        }

        // Availability changes are ignored; only location results are acted on.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        }
    }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. If fine or coarse location was granted,
     * requestLocationPermission runs again and now takes its granted branch. A full denial does
     * nothing.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.any { it }) {
            requestLocationPermission()
        }
    }

    /**
     * Pops the top back stack entry. With an empty stack, as right after onCreate, it opens the
     * message thread list instead. That list is itself pushed, so the next back press can pop it.
     */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.container, MessageThreadFragment())
                it.addToBackStack("MainActivity")
                it.commit()
            }
        }
    }

    fun requestLocationPermission() {
        // Either fine or coarse access is enough. With access granted, the cached last location is
        // fetched and handed to LocationCallbacks on the main thread; no new location request is
        // made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LocationCallbacks(this))
        } else {
            // Ask for the permission with a one-in-four chance
            if (Random.nextInt(0, 4) == 1) {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The prompt is skipped when neither the GPS nor the network provider is enabled.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // Both permissions are requested together, and the answer arrives in
                    // permissionLauncher.
                    permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                }
            }
        }
    }

    fun refreshMessages() {
        messageViewModel.refresh()
    }

    /**
     * Added on frontContainer rather than replaced, so the screen underneath stays in place and a
     * back press removes just this overlay.
     */
    fun showDetailFragment(userId: Int) {
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.frontContainer, ArticleFragment.newInstance(userId))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showPointFragment() {
        val app = application as MyApplication
        // The two branches differ only in the second newInstance argument. It is true when web
        // payment is on in MyApplication and its URL has non-whitespace text. It is false
        // otherwise, including when the flag is on but the URL is blank.
        if (app.isWebPaymentEnabled && !app.webPaymentUrl.isBlank()) {
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.container, BillingTabFragment.newInstance(0, true))
                it.addToBackStack("MainActivity")
                it.commit()
            }
        } else {
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.container, BillingTabFragment.newInstance(0, false))
                it.addToBackStack("MainActivity")
                it.commit()
            }
        }
    }

    fun showMessageDetail(pairId: Long) {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, ChatMessage.newInstance(pairId))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showUserInfo() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, InformationFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showSearchPage() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, LikeRankingFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showMessageFragment(userId: Int) {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, MessageFragment.newInstance(userId))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showMessageList() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, MessageThreadFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showMyCoupons() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, MyCouponsFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showMyPage() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, MyPageFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showSearchResults() {
        supportFragmentManager.beginTransaction().also {
            // SearchResultFragment is an import alias of ProfileFragment3. This therefore opens
            // the same fragment class, with the same empty-string argument, as openProfileEditor.
            it.replace(R.id.container, SearchResultFragment.newInstance(""))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showCategory(categoryId: Int) {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, PostAlbumFragment.newInstance(categoryId))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showUserProfile(user: User) {
        // A non-positive userId opens nothing and gives the caller no feedback.
        if (user.userId > 0) {
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.container, ProfileFragment2.newInstance(user))
                it.addToBackStack("MainActivity")
                it.commit()
            }
        }
    }

    fun showPointHistory() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, ReceiveLikeFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showHelp() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, RegisterEmailFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showAlbum(albumType: Int) {
        supportFragmentManager.beginTransaction().also {
            val searchAlbumFragment = SearchAlbumFragment()
            // The album type travels under "ARG_ALBUM_TYPE" in the fragment's arguments bundle,
            // which the fragment manager saves and restores with the fragment.
            searchAlbumFragment.setArguments(bundleOf(
                "ARG_ALBUM_TYPE" to albumType
            ))
            it.replace(R.id.container, searchAlbumFragment)
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showSearchScreen() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, SearchNewcomerFragment())
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showImageDetail(imageUrl: String, title: String) {
        supportFragmentManager.beginTransaction().also {
            // Like showDetailFragment, this overlays frontContainer instead of replacing the main
            // screen.
            it.add(R.id.frontContainer, ImageViewerFragment.newInstance(imageUrl, title))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showChatMessage(message: Message, user: User) {
        supportFragmentManager.beginTransaction().also {
            val locationFragment = LocationFragment()
            // bundleOf accepts Message and User only if they are Parcelable or Serializable; for
            // any other type it throws IllegalArgumentException.
            locationFragment.setArguments(bundleOf(
                "ARG_MESSAGE" to message,
                "ARG_USER" to user
            ))
            it.add(R.id.frontContainer, locationFragment)
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun showWebPage(url: String) {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, WebViewFragment.newInstance(url))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun clickNaviMenu(view: View) {
        // The fragment now in the main container is read so that tapping the footer tab already
        // shown does nothing, which keeps duplicate entries off the back stack. The memory-live
        // tab has no such check and adds an overlay on frontContainer on every tap.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        when (view.id) {
            R.id.naviSearch -> {
                if (fragment is SearchNewcomerFragment) {
                    return
                }
                supportFragmentManager.beginTransaction().also {
                    it.replace(R.id.container, SearchNewcomerFragment())
                    it.addToBackStack("MainActivity")
                    it.commit()
                }
            }
            R.id.naviMessage -> {
                if (fragment is MessageThreadFragment) {
                    return
                }
                showMessageList()
            }
            R.id.naviPoint -> {
                if (fragment is BillingFragment) {
                    return
                }
                showPointFragment()
            }
            R.id.naviMemoryLive -> {
                supportFragmentManager.beginTransaction().also {
                    it.add(R.id.frontContainer, MemoryLiveMenuFragment())
                    it.addToBackStack("MainActivity")
                    it.commit()
                }
            }
            R.id.naviMyPage -> {
                if (fragment is MyPageFragment) {
                    return
                }
                showMyPage()
            }
        }
    }

    fun showPointDialog() {
        val app = application as MyApplication
        // If either payment mode is enabled, a message dialog opens with callback type 1 and a
        // forced callback. Otherwise PointErrorDialog opens with the same callback type. Both
        // dialogs use an empty tag.
        if (app.isPaymentEnabled || app.isWebPaymentEnabled) {
            val errorMessage = getString(R.string.error_enough_point)
            AlertMessageDialogFragment().also {
                it.setArguments(bundleOf(
                    "ARG_MESSAGE" to errorMessage,
                    "ARG_CALLBACK_TYPE" to 1,
                    "ARG_IS_FORCE_CALLBACK" to true
                ))
                it.show(supportFragmentManager, "")
            }
        } else {
            val dialog = PointErrorDialog()
            dialog.setArguments(bundleOf(
                "ARG_CALLBACK_TYPE" to 1
            ))
            dialog.show(supportFragmentManager, "")
        }
    }

    fun launchBillingFlow(productId: String) {
        val uid = paymentViewModel.preferenceUtil.getString(paymentViewModel.getApplication<Application>(), "UID")
        // The account id is the MD5 digest of the stored UID, written as lowercase hex.
        // BigInteger(1, …) reads the 16 bytes as a positive number, and toString(16) drops leading
        // zeros. For example, a digest whose first byte is 0x0A gives 31 digits, and padStart(32,
        // '0') restores the zero, so the id always has 32 characters.
        val accountId = BigInteger(1, MessageDigest.getInstance("MD5").digest(uid.toByteArray()))
            .toString(16)
            .padStart(32, '0')

        // The client is fetched before the SKU lookup
        billingClientLifecycle.billingClient
        // skuDetailsMap is keyed by product id. An id with no loaded details takes the error path
        // without calling launchBillingFlow.
        val skuDetails = billingClientLifecycle.skuDetailsMap[productId]

        val responseCode: Int

        if (skuDetails == null) {
            // This value only has to differ from BillingResponseCode.OK, so the same error dialog
            // below appears as for a failed launch.
            responseCode = 100
        } else {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(accountId)
                .build()
            // The returned response code reports whether the purchase flow could be started, not
            // whether a purchase completed.
            val billingResult = billingClientLifecycle.billingClient.launchBillingFlow(this, params)
            responseCode = billingResult.responseCode
        }

        // Only a non-OK code shows a dialog; on OK nothing more happens here.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            val errorMessage = getString(R.string.error_common)
            AlertDialogFragment.newInstance(errorMessage).show(supportFragmentManager, "")
        }
    }

    /**
     * Dispatches a numeric view type to a screen; unlisted types such as 0 or 1 do nothing. For
     * type 4, a user id takes precedence over a message id. For example, (4, 12, 99) opens
     * MessageFragment for user 12, (4, 0, 99) opens one with ARG_MESSAGE_ID 99, and (4, 0, 0)
     * opens nothing.
     */
    fun navigateByViewType(viewType: Int, targetUserId: Int, targetUserMsgId: Long) {
        when (viewType) {
            2 -> showPointFragment()
            3 -> showSearchResults()
            4 -> {
                if (targetUserId > 0) {
                    showMessageFragment(targetUserId)
                } else if (targetUserMsgId > 0) {
                    supportFragmentManager.beginTransaction().also {
                        it.replace(R.id.container, MessageFragment().also {
                            it.setArguments(bundleOf(
                                "ARG_MESSAGE_ID" to targetUserMsgId
                            ))
                        })
                        it.addToBackStack("MainActivity")
                        it.commit()
                    }
                }
            }
            5, 8 -> showMessageList()
            6 -> showUserInfo()
            7 -> showPointHistory()
            9 -> showMyPage()
            // User(targetUserId) is built from the id alone, and showUserProfile checks its userId
            // again.
            10 -> if (targetUserId > 0) {
                showUserProfile(
                    User(targetUserId)
                )
            }
            11 -> {
                supportFragmentManager.beginTransaction().also {
                    // This is the same tab fragment as showPointFragment, but with first argument
                    // 1 and the flag false whatever the web payment setting is.
                    val billingTabFragment = BillingTabFragment.newInstance(1, false)
                    it.replace(R.id.container, billingTabFragment)
                    it.addToBackStack("MainActivity")
                    it.commit()
                }
            }
            12 -> showSearchPage()
            13 -> {
                val app = application as MyApplication
                // A blank web payment URL makes this view type do nothing.
                if (!app.webPaymentUrl.isBlank()) {
                    showWebPage(app.webPaymentUrl)
                }
            }
            // No screen change happens here; only the view model's refreshStatus is called.
            14 -> paymentViewModel.refreshStatus()
        }
    }

    fun handleDeepLink(uri: String) {
        var viewType = ""
        var targetUserId = ""
        val splitUrl = uri.split("&")
        if (splitUrl.size == 2 && splitUrl[1].startsWith("target_user_id=")) {
            viewType = splitUrl[0].replace("app://viewType=", "")
            targetUserId = splitUrl[1].replace("target_user_id=", "")
        } else if (splitUrl.size == 1) {
            viewType = splitUrl[0].replace("app://viewType=", "")
        }
        // isDigitsOnly returns true for an empty string, hence the isNotEmpty checks before it. A
        // non-numeric target id is dropped and 0 is passed instead.
        if (viewType.isNotEmpty() && viewType.isDigitsOnly()) {
            if (targetUserId.isNotEmpty() && targetUserId.isDigitsOnly()) {
                navigateByViewType(viewType.toInt(), targetUserId.toInt(), 0L)
            } else {
                navigateByViewType(viewType.toInt(), 0, 0L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set and bound first, because the receiver, observers and helpers
        // below all use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Hands this activity to the layout's activity binding variable.
        binding.setActivity(this)

        // Results posted under KEY_LOGIN_BONUS go to a LocationCallbacks instance and are
        // delivered only while this activity is at least started.
        supportFragmentManager.setFragmentResultListener("KEY_LOGIN_BONUS", this, LocationCallbacks(this))
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        // This must come before requestLocationPermission at the end of onCreate, which reads this
        // lateinit field.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    // Only intents flagged is_fcm are handled. The branches are tested in order,
                    // so an intent with user_id above 0 and type 2 shows the message snackbar even
                    // if its viewType is 7. When all extras are missing, they default to 0 and
                    // match no branch.
                    if (intent.getBooleanExtra("is_fcm", false)) {
                        val message = intent.getStringExtra("message")
                        val messageId = intent.getLongExtra("message_id", 0)
                        val userId = intent.getIntExtra("user_id", 0)
                        val type = intent.getIntExtra("type", 0)
                        val viewType = intent.getIntExtra("viewType", 0)
                        if (userId > 0 && type == 2) {
                            // Each snackbar tints its background with R.color.transparent. It
                            // recolors the action and message text by casting the snackbar view's
                            // first child to SnackbarContentLayout. A null message extra appears
                            // as the text "null".
                            val snackbar = Snackbar.make(binding.rootLayout, getString(R.string.text_snackbar_message, message.toString()), Snackbar.LENGTH_LONG).also {
                                it.view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@MainActivity, R.color.transparent)))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.pink1))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white1))
                            }
                            snackbar.setAction(R.string.text_snackbar_button, PositionClickListener(userId, 4, this@MainActivity))
                            snackbar.show()
                        } else if (messageId > 0 && type == 3) {
                            val snackbar = Snackbar.make(binding.rootLayout, getString(R.string.text_snackbar_information, message.toString()), Snackbar.LENGTH_LONG).also {
                                it.view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@MainActivity, R.color.transparent)))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.pink1))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white1))
                            }
                            snackbar.setAction(R.string.text_snackbar_button, FootprintClickListener(this@MainActivity, messageId))
                            snackbar.show()
                        } else if (viewType == 7) {
                            val snackbar = Snackbar.make(binding.rootLayout, getString(R.string.text_snackbar_receive_like, message.toString()), Snackbar.LENGTH_LONG).also {
                                it.view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@MainActivity, R.color.transparent)))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.pink1))
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white1))
                            }
                            snackbar.setAction(R.string.text_snackbar_button, RefreshClickListener(this@MainActivity))
                            snackbar.show()
                        }
                    }
                }
            }
        }
        // Only broadcasts with action "intentFilter", sent through LocalBroadcastManager in this
        // process, reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("intentFilter"))
        billingClientLifecycle = (application as MyApplication).getBillingClientLifecycle()
        // As a lifecycle observer, billingClientLifecycle receives this activity's lifecycle
        // events. It must be assigned before its purchases LiveData is observed below.
        lifecycle.addObserver(billingClientLifecycle)

        // Each LiveData is observed with this activity as lifecycle owner, so delivery pauses
        // while stopped and ends at destroy. The observers receive the activity and an index of 0,
        // 1 or 2, with one MainObserver and one MainActivityObserver per index.
        paymentViewModel.userData.observe(this, MainObserver(this, 0))
        paymentViewModel.errorMessage.observe(this, MainActivityObserver(this, 0))
        userViewModel.productIds.observe(this, MainObserver(this, 1))
        billingClientLifecycle.purchases.observe(this, MainActivityObserver(this, 1))
        userViewModel.events.observe(this, MainObserver(this, 2))
        userViewModel.state.observe(this, MainActivityObserver(this, 2))

        // LoginFragment is added without addToBackStack. The back stack count therefore stays 0
        // until another screen is pushed, which is the case navigateBack handles.
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.container, LoginFragment())
            it.commit()
        }

        messageViewModel.loadInitialData()

        requestLocationPermission()
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so repeating this on every onCreate leaves a single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val description = getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("Channel1", description, importance)
            channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            channel.enableVibration(true)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // These loads start only after every observer above is attached.
        userViewModel.getProductIds()
        paymentViewModel.loadUser()
        paymentViewModel.loadSettings()
    }

    override fun onStop() {
        super.onStop()
        // Removes locationCallback in case a requested update never delivered a result before the
        // activity stopped.
        if (::fusedLocationProviderClient.isInitialized) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no broadcast reaches the
        // destroyed activity.
        if (::broadcastReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    /**
     * All five footer icons are first set to one drawable id each. Then, for viewType 1 to 5, one
     * icon is switched to a second id. Any other value, such as 0 from setupWebViewScreen, leaves
     * every icon at the first set.
     */
    fun updateNavigationIcons(viewType: Int) {
        binding.naviMemoryLive.setImageResource(2131165464)
        binding.naviMessage.setImageResource(2131165475)
        binding.naviSearch.setImageResource(2131165460)
        binding.naviMyPage.setImageResource(2131165468)
        binding.naviPoint.setImageResource(2131165472)

        when (viewType) {
            1 -> binding.naviMessage.setImageResource(2131165476)
            2 -> binding.naviMemoryLive.setImageResource(2131165465)
            3 -> binding.naviSearch.setImageResource(2131165461)
            4 -> binding.naviMyPage.setImageResource(2131165469)
            5 -> binding.naviPoint.setImageResource(2131165473)
        }
    }

    /**
     * progressLayout and bannerLayout both resolve to progressBar through the extension properties
     * below. showProgress and showBanner therefore change the same view, and so do the hide
     * functions.
     */
    fun showProgress() = binding.progressLayout.setVisibility(View.VISIBLE)

    fun hideProgressIndicator() = binding.progressLayout.setVisibility(View.GONE)

    fun hideProgressBar() = binding.progressLayout.setVisibility(View.GONE)

    fun showBanner() = binding.bannerLayout.setVisibility(View.VISIBLE)

    fun hideBanner() = binding.bannerLayout.setVisibility(View.GONE)

    /**
     * Returns the same instance as the userViewModel property, whose generated getter
     * getUserViewModel() also exists.
     */
    fun getBillingViewModel(): BillingViewModel = userViewModel

    fun getPaymentViewModel(): MainViewModel = paymentViewModel

    /**
     * Set by LoginFragment from each emission of the login user data.
     */
    lateinit var loginUser: LoginUser

    /**
     * showLoading, hideLoading and hideProgress are aliases that end in the same progressBar
     * visibility changes.
     */
    fun showLoading() = showProgress()

    fun hideLoading() = hideProgressIndicator()

    fun hideProgress() = hideProgressIndicator()

    /**
     * Shows a message at the bottom of the screen.
     */
    fun snackBar(message: String) = Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show()

    /**
     * The search footer icon takes no taps while a search runs (false), and again once it ends.
     */
    fun updateSearchIcon(enabled: Boolean = true) {
        // The default argument lets callers re-enable the icon by calling updateSearchIcon() with
        // no arguments.
        binding.naviSearch.isEnabled = enabled
    }

    /**
     * goBack and onProfileIconClick both forward to navigateBack.
     */
    fun goBack() = navigateBack()

    /**
     * selectMenu and refreshNavigationIcons are aliases of updateNavigationIcons.
     */
    fun selectMenu(viewType: Int) = updateNavigationIcons(viewType)

    fun refreshNavigationIcons(viewType: Int) = updateNavigationIcons(viewType)

    /**
     * Reloads the unread count that shows or hides the unread mark on the footer menu.
     */
    fun refreshMenu() = paymentViewModel.refreshStatus()

    fun showBottomNavigation() = binding.bottomBar.setVisibility(View.VISIBLE)

    /**
     * A web page belongs to no footer tab, so every icon is reset.
     */
    fun setupWebViewScreen() = updateNavigationIcons(0)

    fun showCouponList() = showMyCoupons()

    /**
     * The login user data is fetched again, so screens showing the profile voice see the change.
     */
    fun onProfileVoiceUpdated() = messageViewModel.loadLoginUserData()

    /** The newcomer header's left icon opens the search conditions of the newcomer page. */
    fun onHeaderIconClick() {
        supportFragmentManager.beginTransaction().also {
            // apply sets the arguments before replace, so the fragment sees ARG_TAB_TYPE 0 from
            // its first lifecycle callback.
            it.replace(R.id.container, SearchSettingFragment().apply { arguments = bundleOf("ARG_TAB_TYPE" to 0) })
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    fun onProfileIconClick() = navigateBack()

    fun openProfileEditor() {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container, ProfileFragment3.newInstance(""))
            it.addToBackStack("MainActivity")
            it.commit()
        }
    }

    // The binding names the footer views by slot; slots 1 to 5 are the footer icons (see
    // MainNavigationBinding), and the progress bar stands for both loading overlays.
    private val ActivityMainBinding.naviSearch get() = searchIcon
    private val ActivityMainBinding.naviMessage get() = shareIcon
    private val ActivityMainBinding.naviMemoryLive get() = favoriteIcon
    private val ActivityMainBinding.naviMyPage get() = profileIcon
    private val ActivityMainBinding.naviPoint get() = settingsIcon
    /**
     * progressLayout and bannerLayout return the same progressBar view. As extensions, these names
     * apply only where ActivityMainBinding has no member of the same name, since a member would
     * take precedence.
     */
    private val ActivityMainBinding.progressLayout get() = progressBar
    private val ActivityMainBinding.bannerLayout get() = progressBar

    companion object {
        const val ZERO_INDEX = 0

        @JvmStatic
        fun showFragment(activity: MainActivity, viewType: Int) {
            activity.supportFragmentManager.beginTransaction().also {
                it.replace(R.id.container, ListTabFragment.newInstance(viewType, false))
                it.addToBackStack("MainActivity")
                it.commit()
            }
        }
    }
}
