/*
 * Lists date-text styles, each tied to a pattern with a two-digit year.
 */
package com.zaltabex.lutfilter.enums

enum class TextTypeEnum(val textType:String) {
    YYMMDD("yy’MM/dd"),
    MMDDYY("MM/dd’yy"),
    DDMMYY("dd/MM’yy"),
}
