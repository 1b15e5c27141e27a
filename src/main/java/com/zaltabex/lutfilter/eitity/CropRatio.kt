/*
 * Describes one crop aspect-ratio option and passes it between Android components as a Parcelable.
 */
package com.zaltabex.lutfilter.eitity

import android.os.Parcel
import android.os.Parcelable

/*
   裁切比例参数的实体类
   ratioName 比例名称
   ratioX 比例宽
   ratioY 比例高
   imgs 显示的图标
   freeCrop  是否自由裁切
 */

data class CropRatio(
    val ratioName: String,
    val ratioX: Float,
    val ratioY: Float,
    val imgs: Int,
    val freeCrop: Boolean = false
):Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order and type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratioName)
        parcel.writeFloat(ratioX)
        parcel.writeFloat(ratioY)
        parcel.writeInt(imgs)
        // freeCrop is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (freeCrop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropRatio> {
            override fun createFromParcel(parcel: Parcel): CropRatio {
                return CropRatio(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CropRatio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
