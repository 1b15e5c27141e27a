// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper

/** A result that arrives later; null when the operation failed. */
class PendingResult<T> internal constructor() {
    /**
     * Unlike the library's PendingResult, this one has no blocking await(); results come only
     * through whenAvailable.
     */
    private var done = false
    private var value: T? = null
    private val listeners = mutableListOf<(T?) -> Unit>()

    /** Calls callback on the main thread once the result is there. */
    fun whenAvailable(callback: (T?) -> Unit) {
        onDone { result -> Handler(Looper.getMainLooper()).post { callback(result) } }
    }

    internal fun onDone(listener: (T?) -> Unit) {
        val ready = synchronized(this) {
            if (!done) listeners += listener
            done
        }
        if (ready) listener(value)
    }

    internal fun complete(result: T?) {
        val waiting = synchronized(this) {
            if (done) return
            done = true
            value = result
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it(result) }
    }

    internal fun <R> map(transform: (T) -> R?): PendingResult<R> {
        val next = PendingResult<R>()
        onDone { result -> next.complete(result?.let(transform)) }
        return next
    }
}
