// Stand-in for the maker's private library com.zaltabex.lib_net (not published): the return type of
// its Retrofit services. The call runs on the io scheduler and answers on the main thread.
package com.zaltabex.lib_net.observer

import com.zaltabex.lib_net.common.ResponseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.HttpException

class AndroidObservable<T>(private val call: Call<T>) {

    /** Each subscribe makes the request once; a non-2xx answer or an empty body is a failure. */
    fun subscribe(observer: ResponseObserver<T>) {
        Observable.fromCallable {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            response.body() ?: throw IllegalStateException("empty body, HTTP ${response.code()}")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
