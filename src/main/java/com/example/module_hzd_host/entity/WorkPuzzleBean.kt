/*
 * Pairs one photo's file path with its remark text.
 */
package com.example.module_hzd_host.entity

data class WorkPuzzleBean(
    var photoPath:String = "",
    var remark:String = ""
) {
}
