// Stand-in for the maker's private library com.zaltabex.lib_net (not published): the observer of an
// AndroidObservable, told on the main thread.
package com.zaltabex.lib_net.common

import android.widget.Toast
import com.fwlst.lib_base.BaseApplication
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

abstract class ResponseObserver<T> : Observer<T> {
    abstract fun onSuccess(t: T)

    /** code is the HTTP status, or -1 when there was no HTTP answer (no connection, bad body). */
    abstract fun onFail(code: Int, message: String)

    /** Whether a failure is also shown as a toast. */
    abstract fun isShowToast(): Boolean

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        val code = if (e is HttpException) e.code() else -1
        val message = e.message ?: e.toString()
        if (isShowToast()) {
            Toast.makeText(BaseApplication.getApplication(), message, Toast.LENGTH_SHORT).show()
        }
        onFail(code, message)
    }

    override fun onComplete() {
    }
}
