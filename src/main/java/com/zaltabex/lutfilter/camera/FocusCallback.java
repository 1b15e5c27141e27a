package com.zaltabex.lutfilter.camera;

/**
 * <pre>
 *     desc   : 聚焦回调
 * </pre>
 */

public interface FocusCallback {

    /**
     * camera聚焦成功
     * @param minExposure 曝光补偿的最小值
     * @param maxExposure 曝光补偿的最大值
     */
    void onSuccess(int minExposure, int maxExposure);
}
