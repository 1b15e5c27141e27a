/*
 * Holds the text and style of a date stamp: its string, font, format, color, 24-hour flag and
 * auto-time flag. The fields are mutable so one instance can be overwritten from another, and it
 * is Parcelable with its enums sent by name.
 */
package com.zaltabex.lutfilter.eitity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.zaltabex.lutfilter.enums.FontEnum
import com.zaltabex.lutfilter.enums.TextTypeEnum

data class DateString(
    var dateString: String,
    var textFont: FontEnum = FontEnum.FAKERECE,
    var textType: TextTypeEnum = TextTypeEnum.YYMMDD,
    var textColor: Int = Color.parseColor("#E76C2E"),
    var is24Time: Boolean = false,
    var isAutoTime:Boolean = true) : Parcelable {

    //拷贝数据
    fun copy(datestr: DateString) {
        // Unlike the generated copy(), this overload changes this object in place and returns
        // nothing.
        this.dateString = datestr.dateString;
        this.textFont = datestr.textFont;
        this.textType = datestr.textType;
        this.textColor = datestr.textColor;
        this.is24Time = datestr.is24Time;
        this.isAutoTime = datestr.isAutoTime;
    }

    //判断参数是否一致
    fun equalsDateString(datestr: DateString): Boolean {
        // Only text, font, format and color are compared; two values differing just in is24Time or
        // isAutoTime count as equal.
        return this.dateString.equals(datestr.dateString) &&
                this.textFont == datestr.textFont &&
                this.textType == datestr.textType &&
                this.textColor == datestr.textColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateString)
        // Enums travel as their names, so a name that matches no constant makes valueOf throw
        // IllegalArgumentException when the parcel is read.
        parcel.writeString(textFont.name)
        parcel.writeString(textType.name)
        parcel.writeInt(textColor)
        parcel.writeInt(if (is24Time) 1 else 0)
        parcel.writeInt(if (isAutoTime) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateString> {
            override fun createFromParcel(parcel: Parcel): DateString {
                return DateString(
                    parcel.readString()!!,
                    FontEnum.valueOf(parcel.readString()!!),
                    TextTypeEnum.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<DateString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
