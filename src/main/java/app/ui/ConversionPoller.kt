/*
 * Checks once a second whether the application has received conversion data, reposting through the
 * StartupFragment's handler. It completes setup when the data arrives or after 20 failed checks.
 * The shared IntRef keeps the count across reposts.
 */
package app.ui

import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.MyApplication

// コンバージョン確認を定期的に行う
class ConversionPoller(
    private val attempts: Ref.IntRef,private val handler: StartupFragment
): Runnable {
    override fun run() {
        if (attempts.element >= 20) {
            LoggerUtils.d(
                StartupFragment.TAG + " waitConversionData", "Conversion Fail"
            )
            handler.startupViewModel.completeSetup()
            return
        }
        val app = handler.requireActivity().application as MyApplication
        if (!app.conversionReceived) {
            attempts.element += 1
            handler.handler.postDelayed(handler.pendingRunnable, 1000)
        } else {
            LoggerUtils.d(
                StartupFragment.TAG + " waitConversionData", "Finish Setup Count: " + attempts.element
            )
            handler.startupViewModel.completeSetup()
        }
    }

}
