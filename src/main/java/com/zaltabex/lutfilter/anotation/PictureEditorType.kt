/*
 * Source-only annotation listing int codes 0 to 7 for picture editor modes; it can tag properties,
 * functions, fields or parameters, but nothing in it restricts a tagged value to these codes.
 */
package com.zaltabex.lutfilter.anotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY,AnnotationTarget.FUNCTION,AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class PictureEditorType {
    companion object{
        const val TYPE_EDITOR = 0       //默认编辑类型
        const val TYPE_MAGNIFIER = 1    //放大镜
        const val TYPE_SPOTLIGHT = 2    //聚光灯
        const val TYPE_HIGHLIGHTER = 3  //荧光笔
        const val TYPE_MOSAIC = 4       //打码
        const val TYPE_TEXTMARK = 5     //文字水印
        const val TYPE_COLOR_FILTER = 6     //颜色滤镜
        const val TYPE_EMOJI_STICKERS = 7     //emoji表情贴纸
    }
}
