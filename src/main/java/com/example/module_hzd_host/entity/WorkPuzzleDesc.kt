/*
 * Carries a title, author, content and date between Android components as a Parcelable, writing
 * and reading the four strings in one fixed order.
 */
package com.example.module_hzd_host.entity

import android.os.Parcel
import android.os.Parcelable

data class WorkPuzzleDesc(val title: String, val author: String, val content: String, val date: String) :
    Parcelable {

    /**
     * Reads the strings back in the order writeToParcel wrote them; any null string makes its !!
     * throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
         parcel.readString()!!,
          parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(content)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkPuzzleDesc> {
        override fun createFromParcel(parcel: Parcel): WorkPuzzleDesc {
            return WorkPuzzleDesc(parcel)
        }

        override fun newArray(size: Int): Array<WorkPuzzleDesc?> {
            return arrayOfNulls(size)
        }
    }

}
