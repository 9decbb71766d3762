/*
 * Stores a card's point values, two of which fulfil ArcadePoint, and moves them through a Parcel
 * as five ints in declaration order, which CREATOR reads back by position.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class QcPoint(
    override val point: Int = UNDEFINED_POINT, // Point
    val goodPoint: Int = 0, //보너스 가능 포인트
    val notBadPoint: Int = 0, // good 또는 bad 가능 포인트
    val badPoint: Int = 0, // bad 일 경우 감점 포인트
    override val pointRate: Int = 0 // 포인트 증감율
) : ArcadePoint, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QcPoint> = object : Parcelable.Creator<QcPoint> {
            // Reads are positional with no tags, so reordering fields on either side silently
            // shifts values between point kinds.
            override fun createFromParcel(parcel: Parcel) = QcPoint(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<QcPoint>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(point)
            writeInt(goodPoint)
            writeInt(notBadPoint)
            writeInt(badPoint)
            writeInt(pointRate)
        }
    }
}
