package com.zaltabex.lutfilter.camera;

/**
 * <pre>
 *     desc   : 聚焦回调
 * </pre>
 */

public interface FocusCallback {

    /**
     * camera聚焦成功
     * @param focusX 聚焦成功的X坐标
     * @param focusY 聚焦成功的Y坐标
     */
    void onSuccess(int focusX, int focusY);
}
