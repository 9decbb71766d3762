/*
 * Plain ArcadePoint with a point amount and rate, both zero by default, sent through a Parcel as
 * two ints.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class DefinitePoint(
    override val point: Int = 0,
    override val pointRate: Int = 0
) : ArcadePoint, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point)
        parcel.writeInt(pointRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefinitePoint> {
        /**
         * Reads point and then pointRate. Because both are ints, a mismatched order would swap the
         * values rather than throw.
         */
        override fun createFromParcel(parcel: Parcel): DefinitePoint {
            return DefinitePoint(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DefinitePoint?> {
            return arrayOfNulls(size)
        }
    }
}
