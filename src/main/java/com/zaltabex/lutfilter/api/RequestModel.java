/*
 * Fetches filter categories, and the filter materials inside a category, from the material
 * service. It turns the JSON replies into CategoryInfo and FilterInfo lists for a listener. Both
 * requests share one ApiService built in the static initializer. Each sends the app package name
 * as app_id, the current time in milliseconds and a 32-character random nonce, then parses the
 * data array inside a ResponseObserver. Results and errors reach the caller only through
 * BaseCallBackListener, with toasts turned off.
 */
package com.zaltabex.lutfilter.api;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lib_net.common.ResponseObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.observer.AndroidObservable;
import com.sy.lib_secretkey.BaseCallBackListener;
import com.sy.lib_secretkey.GeneratorUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class RequestModel {

    private static final String BASE_URL = "https://filters.example/api/v1/";


    /**
     * Public and mutable; the static block below sets it when the class is initialized.
     */
    public static ApiService apiService = null;

    static {
        createApiServices();
    }

    // 获取实例
    public static Retrofit.Builder getDefault() {
        return RetrofitUtils.getRetrofitStringBuilder(BASE_URL);
    }


    /**
     * Builds the service only when apiService is null, so repeated calls keep the existing
     * instance.
     */
    private static void createApiServices() {
        if (apiService == null) {
            apiService = getDefault().build().create(ApiService.class);
        }
    }


    // 查询素材分类列表
    public static void queryMaterialList(BaseCallBackListener<List<CategoryInfo>> baseCallBackListener) {

        // Recreates the service if apiService was cleared; the material overload below does not
        // repeat this check.
        createApiServices();
        String curTimeStamp = String.valueOf(System.currentTimeMillis());
        String nonce = GeneratorUtil.randomSequence(32);
        String appPackageName = AppUtils.getAppPackageName();
        ResponseObserver<String> observer = new ResponseObserver<String>(){

            @Override
            public void onSuccess(String s) {
                // A null body is reported as a failure rather than as an empty list.
                if (s == null) {
                    baseCallBackListener.onFailed("请求失败");
                    return;
                }
                try {
                    List<CategoryInfo> categoryInfos = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    // A body that is not JSON, or that lacks a data array, throws here and is
                    // reported through onFailed in the outer catch.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Per-item catch: an entry missing _id, cover or category_name is logged
                        // and skipped, so one bad entry shortens the list instead of failing it.
                        try {
                            JSONObject json = (JSONObject) jsonArray.get(i);
                            String _id = json.getString("_id");
                            String cover = json.getString("cover");
                            String category_name = json.getString("category_name");
                            // Only id, name and cover come from the reply; the four middle fields
                            // are filled with empty strings.
                            CategoryInfo categoryInfo = new CategoryInfo(_id, category_name, "", "", "", "", cover);
                            categoryInfos.add(categoryInfo);
                        }catch (JSONException exception){
                            LogUtils.e("json解析失败");
                            exception.printStackTrace();
                        }
                    }
                    // An empty data array still yields onSuccess, with an empty list.
                    baseCallBackListener.onSuccess(categoryInfos);
                }catch (JSONException exception){
                    baseCallBackListener.onFailed("请求失败");
                }

            }

            @Override
            public void onFail(int code, String message) {
                LogUtils.d("request failed, message:" + message + ", code:" + code);
                baseCallBackListener.onFailed(message);
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        };
        // The parent category id is fixed in code, so this always lists the children of the same
        // category.
        AndroidObservable<String> observable = apiService.queryMaterialDir(appPackageName, "64706008eef2f78e1c62aef9", curTimeStamp, nonce);
        observable.subscribe(observer);
    }

    // 查询素材列表
    public static void queryMaterialList(String category_id, BaseCallBackListener<List<FilterInfo>> baseCallBackListener) {
        String curTimeStamp = String.valueOf(System.currentTimeMillis());
        String nonce = GeneratorUtil.randomSequence(32);
        String appPackageName = AppUtils.getAppPackageName();
        LogUtils.d("category id: " + category_id);
        ResponseObserver<String> observer = new ResponseObserver<String>(){
            @Override
            public void onSuccess(String s) {
                LogUtils.d("result: " + s);
                if (s == null) {
                    baseCallBackListener.onFailed("请求失败");
                    return;
                }
                try {
                    List<FilterInfo> filterInfos = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Same per-item skipping as above; all six fields must be present for an
                        // entry to be kept.
                        try {
                            JSONObject json = (JSONObject) jsonArray.get(i);
                            String _id = json.getString("_id");
                            String cover = json.getString("cover");
                            String preview = json.getString("preview");
                            String zip_path = json.getString("zip_path");
                            String material_name = json.getString("material_name");
                            String material_alias = json.getString("material_alias");
                            FilterInfo filterInfo = new FilterInfo(_id, material_name, material_alias, cover, preview, zip_path);
                            filterInfos.add(filterInfo);
                        }catch (JSONException exception){
                            LogUtils.e("json解析失败");
                            exception.printStackTrace();
                        }
                    }
                    baseCallBackListener.onSuccess(filterInfos);
                }catch (JSONException exception){
                    baseCallBackListener.onFailed("请求失败");
                }

            }

            @Override
            public void onFail(int code, String message) {
                // Unlike the category request, failures here are not logged before being
                // forwarded.
                baseCallBackListener.onFailed(message);
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        };
        // Requests only page 1 with size 100, so at most the first 100 materials of the category
        // are returned.
        AndroidObservable<String> observable = apiService.queryFilterList(appPackageName, category_id, curTimeStamp, nonce, 1, 100);
        observable.subscribe(observer);
    }

}
