/*
 * postValue queues each value as its own main-thread task that calls setValue. Values therefore
 * reach observers one at a time, in the order they were posted.
 */
package app.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that hands every posted value to its observers: MutableLiveData keeps only the
 * last of two values posted before the main thread runs, so of two loads that fill one state at
 * once (the coupon list and my coupons, or the two news checks of MainActivity's start) one would
 * be lost.
 */
open class QueuedLiveData<T> : MutableLiveData<T>() {
    /**
     * Bound to the main looper because setValue may only be called on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun postValue(value: T) {
        main.post { setValue(value) }
    }
}
