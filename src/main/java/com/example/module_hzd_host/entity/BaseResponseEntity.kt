/*
 * Generic response wrapper holding a status code, message and typed result.
 */
package com.example.module_hzd_host.entity

data class BaseResponseEntity<T>(
    val code : Int,
    val msg : String,
    val result: T
) {
}
