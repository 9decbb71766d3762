/*
 * Carries recording thresholds as a Parcelable: a silence time and a limit, both in milliseconds,
 * plus minimum and maximum peak values as doubles. Nothing here checks that minPeak is below
 * maxPeak.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class RecordBasis(
    val silenceTimeMs: Int,
    val minPeak: Double,
    val maxPeak: Double,
    val limitMs: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(silenceTimeMs)
        out.writeDouble(minPeak)
        out.writeDouble(maxPeak)
        out.writeInt(limitMs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordBasis> = object : Parcelable.Creator<RecordBasis> {
            override fun createFromParcel(parcel: Parcel): RecordBasis {
                // The read order must mirror writeToParcel: int, double, double, int. Swapping the
                // two doubles would silently swap min and max.
                return RecordBasis(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RecordBasis?> {
                return arrayOfNulls(size)
            }
        }
    }
}
