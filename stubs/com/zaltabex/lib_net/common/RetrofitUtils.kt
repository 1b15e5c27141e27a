// Stand-in for the maker's private library com.zaltabex.lib_net (not published): its Retrofit
// builder, with a String converter and RxJava 2 / AndroidObservable call adapters.
package com.zaltabex.lib_net.common

import com.zaltabex.lib_net.observer.AndroidObservable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object RetrofitUtils {
    /** System property that replaces every base URL, e.g. -Dlib_net.baseUrl=http://127.0.0.1:8080/ */
    const val BASE_URL_PROPERTY = "lib_net.baseUrl"

    /**
     * A builder for baseUrl. When the system property "lib_net.baseUrl.<host of baseUrl>" or else
     * "lib_net.baseUrl" is set, that URL is used instead; otherwise baseUrl is kept as given.
     */
    @JvmStatic
    fun getRetrofitStringBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(effectiveBaseUrl(baseUrl))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(AndroidObservableCallAdapterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    @JvmStatic
    fun effectiveBaseUrl(baseUrl: String): String {
        val host = baseUrl.substringAfter("://").substringBefore('/').substringBefore(':')
        val url = System.getProperty("$BASE_URL_PROPERTY.$host") ?: System.getProperty(BASE_URL_PROPERTY)
        if (url.isNullOrBlank()) return baseUrl
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Adapts a service method returning AndroidObservable<T> to a Call<T>. */
    private object AndroidObservableCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != AndroidObservable::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, AndroidObservable<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): AndroidObservable<Any> = AndroidObservable(call)
            }
        }
    }
}
