/*
 * Point value for chat quality checks that carries separate good and bad counts beside the total
 * and its rate. point starts at UNDEFINED_POINT, while the other fields start at zero.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class ChatQcPoint(
    override val point: Int = UNDEFINED_POINT,
    val goodPoint: Int = 0,
    val badPoint: Int = 0,
    override val pointRate: Int = 0
) : ArcadePoint, Parcelable {

    /**
     * Four ints are written in declaration order. createFromParcel reads them back by position, so
     * reordering either side would silently swap the values instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point)
        parcel.writeInt(goodPoint)
        parcel.writeInt(badPoint)
        parcel.writeInt(pointRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatQcPoint> {
        override fun createFromParcel(parcel: Parcel): ChatQcPoint {
            return ChatQcPoint(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatQcPoint?> {
            return arrayOfNulls(size)
        }
    }
}
