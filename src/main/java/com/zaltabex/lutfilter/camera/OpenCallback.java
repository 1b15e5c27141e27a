package com.zaltabex.lutfilter.camera;

/**
 *  <pre>
 *      desc   : 打开摄像头后的回调接口
 *  <pre/>
 */
public interface OpenCallback {
    /**
     * 摄像头打开后回调
     * @param success 是否成功
     */
    void onOpen(boolean success);


}
