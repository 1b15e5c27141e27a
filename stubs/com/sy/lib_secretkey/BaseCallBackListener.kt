// Stand-in for the maker's private library com.sy.lib_secretkey (not published): the callback of
// its requests.
package com.sy.lib_secretkey

interface BaseCallBackListener<T> {
    fun onHandlerStart()

    fun onSuccess(data: T)

    fun onFailed(error: String?)
}
