/*
 * Receives Firebase Cloud Messaging token updates and data messages. A new token goes to AppsFlyer
 * for uninstall tracking and is then sent through MainViewModel, blocking until that finishes. A
 * data message is acted on only when it has a "message" key. If MyApplication reports the app as
 * resumed, the payload is broadcast in-process. Otherwise the numeric payload fields become typed
 * intent extras, an optional attachment image is loaded synchronously with Glide, and a
 * notification is posted whose tap opens StartupActivity.
 */
package tokyo.grownup.connect

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.util.Executors
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bumptech.glide.Glide
import app.viewmodel.MainViewModel
import app.viewmodel.sendFcmToken
import kotlinx.coroutines.runBlocking
import tokyo.grownup.connect.view.ui.StartupActivity

/**
 * Handles Firebase Cloud Messaging data messages.
 *
 * While the app is resumed the payload is forwarded as a local broadcast; otherwise a notification
 * is shown that opens [StartupActivity] with the payload as intent extras.
 *
 * @see MyApplication
 */
class MyFirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() 
{
    override fun onNewToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token);
        // runBlocking holds the calling thread until sendFcmToken completes, and a fresh
        // MainViewModel is built for every token.
        runBlocking { MainViewModel(application).sendFcmToken(token) }
    }

    /**
     * Only keys present in the payload become extras; absent ones are left out rather than set to
     * 0. For example, {"message":"hi","user_id":"42"} gives message "hi" and user_id 42 as an Int,
     * with no message_id, type or viewType extras.
     */
    fun dispatchLocalBroadcast(message: Map<String, String>)
    {
        val intent = Intent()
        intent.action = "intentFilter" // action the app's local receivers listen for

        intent.putExtra("is_fcm", true) // to determine whether to use the intent or not
        // the keys of the "data" payload are the keys of the intent extras
        intent.putExtra("message", message.getOrDefault("message", null))
        if(message.containsKey("message_id")) {
            // The ?: 0L default applies only when the value is null; a non-numeric string makes
            // toLong() throw NumberFormatException.
            intent.putExtra("message_id", message.getOrDefault("message_id", null)?.toLong() ?: 0L)
        }
        if(message.containsKey("user_id")) {
            intent.putExtra("user_id", message.getOrDefault("user_id", null)?.toInt() ?: 0)
        }
        if(message.containsKey("type")) {
            intent.putExtra("type", message.getOrDefault("type", null)?.toInt() ?: 0)
        }

        if(message.containsKey("viewType")) {
            intent.putExtra("viewType", message.getOrDefault("viewType", null)?.toInt() ?: 0)
        }

        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    override fun onMessageReceived(remoteMessage: com.google.firebase.messaging.RemoteMessage) 
    {
        val thisApp = application as MyApplication


        val pVal = remoteMessage.data
        // A payload without "message" produces neither a broadcast nor a notification.
        if (pVal.containsKey("message")) {
            if(thisApp.resumed){
                dispatchLocalBroadcast(pVal)
            }else {
                var intentCustom = Intent(this@MyFirebaseMessagingService, StartupActivity::class.java)

                intentCustom.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // start in a fresh task
                intentCustom.putExtra("is_fcm", true) // to determine whether to use the intent or not

                // These are the same conversions as in dispatchLocalBroadcast, but this intent
                // carries no "message" extra; the text appears only in the notification itself.
                if(pVal.containsKey("message_id")) {
                    intentCustom.putExtra(
                        "message_id", pVal.getOrDefault("message_id", null)?.toLong() ?: 0L
                    )
                }
                if(pVal.containsKey("user_id")) {
                    intentCustom.putExtra(
                        "user_id", pVal.getOrDefault("user_id", null)?.toInt() ?: 0
                    )
                }
                if(pVal.containsKey("type")) {
                    intentCustom.putExtra(
                        "type", pVal.getOrDefault("type", null)?.toInt() ?: 0
                    )
                }

                if(pVal.containsKey("viewType")) {
                    intentCustom.putExtra(
                        "viewType", pVal.getOrDefault("viewType", null)?.toInt() ?: 0
                    )
                }

                // The current time, truncated to an Int, is used as the request code so that
                // successive notifications get distinct PendingIntents. Otherwise
                // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier one. FLAG_IMMUTABLE
                // is added only on API 23 and above.
                var pi = PendingIntent.getActivity(
                    this@MyFirebaseMessagingService, System.currentTimeMillis().toInt(),
                    intentCustom, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // The value stays empty unless attachment_type_cd is "1" with a non-empty
                // attachment_path, or "2" with a non-empty attachment_thumbnail_path. For example,
                // cd "2" with thumbnail "a.jpg" gives "a.jpg".
                var attachment:String = "" // location of the attachment image, if any

                if(pVal.containsKey("attachment_type_cd")) {var attachmentType = pVal.getOrDefault("attachment_type_cd", null)
                    if (attachmentType == "1") {

                        if (pVal.containsKey("attachment_path")) {
                            if (pVal.getOrDefault(
                                    "attachment_path",
                                    null
                                )?.isNotEmpty() == true) {
                                attachment = pVal.getOrDefault(
                                        "attachment_path",
                                        null
                                    ) ?: ""
                            }
                        }

                    } else if (attachmentType == "2") {
                        if (pVal.containsKey("attachment_thumbnail_path")) {
                            if (pVal.getOrDefault("attachment_thumbnail_path", null)?.isNotEmpty() == true) {
                                attachment = pVal.getOrDefault(
                                        "attachment_thumbnail_path",
                                        null
                                    ) ?: ""
                            }
                        }
                    }
                }

                // On Android 8 and later, the notification is shown only if a channel with this id
                // has been registered.
                var builder = NotificationCompat.Builder(this@MyFirebaseMessagingService, "Channel1")

                // Set the small icon. It is the same on all notification types
                builder.setSmallIcon(R.mipmap.ic_launcher)

                // A path made only of whitespace counts as no attachment and takes the
                // bundled-icon branch.
                if (!attachment.isBlank()) {
                    // Load the attachment image synchronously
                    val requestBuilder = Glide.with(applicationContext).asBitmap()
                        .load(attachment)
                    // submit() with no size arguments asks Glide for the image at its original
                    // dimensions.
                    val futureTarget = requestBuilder.submit()
                    // get() blocks this thread until the image loads; if the load fails the
                    // bundled icon is used instead.
                    val bitmap: Bitmap = try {
                        futureTarget.get()
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(resources, R.drawable.ai_1)
                    }

                    // Set the large icon
                    builder.setLargeIcon(bitmap)

                    // Both codes are compared as raw payload strings. Only attachment type "1"
                    // together with type "3" gets the big-picture style; for example, a thumbnail
                    // (cd "2") shows as a large icon with big text.
                    if(pVal.getOrDefault("attachment_type_cd", null) == "1" && pVal.getOrDefault("type", null) == "3") {
                        val bigPicture = NotificationCompat.BigPictureStyle()
                        bigPicture.bigPicture(bitmap) // Set the big picture
                        bigPicture.bigLargeIcon(null as Bitmap?) // Hide the large icon
                        builder.setStyle(bigPicture)
                    } else {
                        // Set the big text style.
                        val bigTextStyle = NotificationCompat.BigTextStyle()
                        bigTextStyle.bigText(pVal.getOrDefault("message", null))

                        builder.setStyle(bigTextStyle)
                    }

                    Glide.with(applicationContext).clear(futureTarget)
                }else{

                    // With no attachment, the bundled drawable is the large icon and the message
                    // is shown as big text.
                    builder.setLargeIcon(BitmapFactory.decodeResource(resources,R.drawable.ai_1))

                    // Set the big text style.
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(pVal.getOrDefault("message", null))
                    builder.setStyle(bigTextStyle)
                }

                // Set the title
                builder.setContentTitle(pVal.getOrDefault("message", null))

                // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel
                // removes the notification once it is tapped.
                builder.setDefaults(android.app.Notification.DEFAULT_ALL)
                builder.setAutoCancel(true)
                builder.setTimeoutAfter(android.text.format.DateUtils.DAY_IN_MILLIS) // Expires a day after it gets shown
                // The priority affects display only below Android 8; from then on the channel's
                // importance decides.
                builder.setPriority(android.app.Notification.PRIORITY_MAX) // Display on the screen

                builder.setContentIntent(pi)

                val notificationManager = NotificationManagerCompat.from(this@MyFirebaseMessagingService)
                // The id comes from the same millisecond clock, truncated to an Int, so each
                // notification normally gets a new id and does not replace an earlier one. Two
                // notifications in the same millisecond would share an id.
                val notificationId = System.currentTimeMillis().toInt()
                val notification = builder.build()
                // A null tag means the notification is identified by its numeric id alone.
                notificationManager.notify(null, notificationId, notification)

            }
        }

    }


}
