/*
 * Picture record that is stored as a Room table row and passed between Android components as a
 * Parcelable.
 */
package com.example.module_hzd_host.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PictureInfo(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var absolutPath: String = "",
    var name: String = "",
    var date: Long = 0L,
    var type: Int = 0
): Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the !! throws if a
     * string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * This write order must match the Parcel constructor, because reordering either side corrupts
     * every field read after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(absolutPath)
        parcel.writeString(name)
        parcel.writeLong(date)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PictureInfo> {
        override fun createFromParcel(parcel: Parcel): PictureInfo = PictureInfo(parcel)
        override fun newArray(size: Int): Array<PictureInfo?> = arrayOfNulls(size)
    }
}
