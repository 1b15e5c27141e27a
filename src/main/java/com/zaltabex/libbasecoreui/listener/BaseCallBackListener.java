/*
 * Three callbacks for one asynchronous request: a start hook, its typed result, or an error
 * message.
 */
package com.zaltabex.libbasecoreui.listener;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T t);

    void onFailed(String msg);
}
