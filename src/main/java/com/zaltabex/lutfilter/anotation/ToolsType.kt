/*
 * Source-only annotation with int codes 0 to 2 for the crop, rotation and mirror tools, usable on
 * properties, functions, fields or parameters.
 */
package com.zaltabex.lutfilter.anotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY,AnnotationTarget.FUNCTION,AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class ToolsType {
    companion object{
        const val TOOLSTYPE_CROP = 0
        const val TOOLSTYPE_ROTATION = 1
        const val TOOLSTYPE_MIRROR = 2
    }
}
