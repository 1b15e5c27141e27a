/*
 * Immutable category record whose colors and cover are plain strings.
 */
package com.zaltabex.lutfilter.api

data class CategoryInfo(
    val id:String,
    val name:String,
    val subName:String,
    val titleBgColor:String,
    val bgColor:String,
    val des:String,//小标签
    val cover:String
)
