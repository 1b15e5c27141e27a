/*
 * Source-only annotation with int codes 0 to 3 for four edit categories; it can mark properties,
 * functions, fields or parameters and leaves no trace in bytecode.
 */
package com.zaltabex.lutfilter.anotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY,AnnotationTarget.FUNCTION,AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class EditType {
    companion object{
        const val EDITTYPE_PHOTO_FRAME = 0
        const val EDITTYPE_COLOR_FILTER = 1
        const val EDITTYPE_WATER_MARK = 2
        const val EDITTYPE_EDIT_TOOLS = 3
    }
}
