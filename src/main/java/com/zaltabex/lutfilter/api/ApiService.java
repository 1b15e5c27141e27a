/*
 * Retrofit interface for the filter material service. GetChildCategory lists child categories, and
 * GetFiles lists the materials in a category by page. Both are sent as GET requests whose query
 * parameters include app_id, timestamp and nonce, and both return the raw response body as a
 * String.
 */
package com.zaltabex.lutfilter.api;

import com.zaltabex.lib_net.observer.AndroidObservable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 查询分类列表
     */
    @Headers("Content-Type: application/json")
    @GET("GetChildCategory")
    AndroidObservable<String> queryMaterialDir(
            @Query("app_id") String app_id,
            @Query("category_id") String category_id,
            @Query("timestamp") String timestamp,
            @Query("nonce") String nonce
    );
    /**
     * 查询素材列表
     */
    @Headers("Content-Type: application/json")
    @GET("GetFiles")
    AndroidObservable<String> queryFilterList(
            @Query("app_id") String app_id,
            @Query("category_id") String category_id,
            @Query("timestamp") String timestamp,
            @Query("nonce") String nonce,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );
}
