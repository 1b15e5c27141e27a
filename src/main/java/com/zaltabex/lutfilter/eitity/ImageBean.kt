/*
 * Holds one image's name, content Uri and Long date, and passes it between Android components as a
 * Parcelable. CREATOR rebuilds an instance by reading the fields in the same order that
 * writeToParcel writes them.
 */
package com.zaltabex.lutfilter.eitity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageBean(var name:String, var uri: Uri,var date:Long):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBean> = object : Parcelable.Creator<ImageBean> {
            override fun createFromParcel(input: Parcel): ImageBean {
                return ImageBean(
                    input.readString()!!,
                    input.readParcelable<Uri>(ImageBean::class.java.classLoader)!!,
                    input.readLong()
                )
            }

            override fun newArray(size: Int): Array<ImageBean?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order of name, uri and date must match the reads in createFromParcel, or the
        // fields come back wrong.
        dest.writeString(name)
        dest.writeParcelable(uri,flags)
        dest.writeLong(date)
    }
}
