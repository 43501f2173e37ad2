/*
 * Startup screen that either forwards straight into MainActivity or shows StartupFragment. When
 * the application reports isFirstLaunch, a notification start (is_fcm extra) or a link URI with a
 * numeric viewType is turned into a fresh MainActivity task carrying the same values, and this
 * activity adds nothing. Otherwise StartupFragment is added to the container, with the progress
 * bar toggled through showLoading and hideLoading.
 */
package tokyo.grownup.connect.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import app.binding.ProgressBinding
import app.ui.StartupFragment

import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class StartupActivity : AppCompatActivity() {

    lateinit var binding: ProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_startup)
        binding.showProgress()

        // FLAG_SECURE blocks screenshots and keeps window content out of the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Notification and link routing happen only on first launch; later starts always show the
        // fragment.
        if ((application as MyApplication).isFirstLaunch) {
            val isFcm = this.intent.getBooleanExtra("is_fcm" , false)

            if (isFcm) {
                // Missing extras default to 0 and are forwarded unchanged.
                val messageId: Long = this.intent.getLongExtra("message_id", 0)
                val type: Int = this.intent.getIntExtra("type", 0)
                val userId: Int = this.intent.getIntExtra("user_id", 0)
                val viewType: Int = this.intent.getIntExtra("viewType", 0)

                val nextScreenIntent = Intent(this, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK replaces the whole task, so Back does not return here.
                nextScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                nextScreenIntent.putExtra("is_fcm" , true)
                nextScreenIntent.putExtra("message_id" , messageId)
                nextScreenIntent.putExtra("type" , type)
                nextScreenIntent.putExtra("user_id" , userId)
                nextScreenIntent.putExtra("viewType" , viewType)
                startActivity(nextScreenIntent)
                return
            }

            intent.data?.run {
                val viewTypeIntStr = getQueryParameter("viewType")
                // viewType must be non-empty and all digits: ?viewType=3&m=120&u=7 forwards
                // viewType 3, message 120, user 7, while ?viewType=3a falls through to the
                // fragment.
                if (!viewTypeIntStr.isNullOrEmpty() && viewTypeIntStr.all { it.isDigit() }) {
                    val messageIdLongStr = getQueryParameter("m")
                    // A missing or non-digit m or u becomes 0 instead of failing to parse.
                    val messageId = if (!messageIdLongStr.isNullOrEmpty() && messageIdLongStr.all { it.isDigit() }) messageIdLongStr.toLong() else 0L       // prevent using empty string
                    val userIdIntStr = getQueryParameter("u")
                    val userId = if (!userIdIntStr.isNullOrEmpty() && userIdIntStr.all { it.isDigit() }) userIdIntStr.toInt() else 0

                    val nextScreenIntent = Intent(this@StartupActivity, MainActivity::class.java)
                    nextScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    // A link is forwarded with the same is_fcm flag as a notification start but
                    // with no type extra.
                    nextScreenIntent.putExtra("is_fcm" , true)
                    nextScreenIntent.putExtra("message_id" , messageId)
                    nextScreenIntent.putExtra("user_id" , userId)
                    nextScreenIntent.putExtra("viewType" , viewTypeIntStr.toInt())
                    startActivity(nextScreenIntent)
                    return
                }
            }
        }

        // Reached when not first launch or when neither routing case matched.
        supportFragmentManager.commit {
            add(R.id.container, StartupFragment())
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        binding.progressBar.visibility = View.INVISIBLE
    }
}
