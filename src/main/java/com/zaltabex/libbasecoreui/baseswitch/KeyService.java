/*
 * A Retrofit interface for the switch-key service's GET endpoints. Each method only declares a
 * request; the returned RxJava Observable sends it when subscribed and emits the body as a String.
 * Most endpoints come in test and release pairs that share their query set, and all paths are
 * relative, so they resolve against the base URL of the Retrofit instance that implements this
 * interface.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The switch-key service: each call answers the switches of one kind as text (JSON, or encrypted). */
public interface KeyService {
    @GET("channel/test")
    Observable<String> getChannelTestKeys(@Query("app_id") String appAuthId, @Query("channel") String channelId,
            @Query("timestamp") long timeStamp, @Query("nonce") String nonce, @Query("test") int test,
            @Query("version") int versionCode);

    @GET("channel/release")
    Observable<String> getChannelReleaseKeys(@Query("app_id") String appAuthId, @Query("channel") String channelId,
            @Query("timestamp") long timeStamp, @Query("nonce") String nonce, @Query("version") int versionCode);

    @GET("login/test")
    Observable<String> getTestLoginKeys(@Query("app_id") String appAuthId, @Query("timestamp") long timeStamp,
            @Query("nonce") String nonce, @Query("sdk_version") String aliLoginSdkVersion);

    @GET("login/release")
    Observable<String> getReleaseLoginKeys(@Query("app_id") String appAuthId, @Query("timestamp") long timeStamp,
            @Query("nonce") String nonce, @Query("sdk_version") String aliLoginSdkVersion);

    /**
     * The timestamp is a boxed Long here, so Retrofit leaves the parameter out of the URL when it
     * is null; the primitive timestamps in the earlier methods are always sent.
     */
    @GET("ad/v3/test")
    Observable<String> getV3SwitchKeyDebug(@Query("app_id") String appId, @Query("channel") String channelId,
            @Query("timestamp") Long timestamp, @Query("nonce") String nonce, @Query("scenes") int scenes);

    @GET("ad/v3/release")
    Observable<String> getV3SwitchKey(@Query("app_id") String appId, @Query("channel") String channelId,
            @Query("timestamp") Long timestamp, @Query("nonce") String nonce, @Query("scenes") int scenes);

    /**
     * The first path segment comes from the caller, so one method serves every variant of the v4
     * endpoint.
     */
    @GET("{debug}/ad/v4")
    Observable<String> getV4SwitchKey(@Path("debug") String debug, @Query("app_id") String appId,
            @Query("channel") String channelId, @Query("timestamp") Long timestamp, @Query("nonce") String nonce,
            @Query("scenes") int scenes);

    @GET("ad/topon")
    Observable<String> getTopOnKey(@Query("app_id") String appId, @Query("timestamp") Long timestamp,
            @Query("nonce") String nonce, @Query("platform") String platform);
}
