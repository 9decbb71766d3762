/*
 * Describes an audio recording format by channel, sampling rate and bit depth as a Parcelable UI
 * model. The three ints are written and read in that order.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class RecordMeta(
    val channel: Int,
    val samplingRate: Int,
    val bitDepth: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channel)
        out.writeInt(samplingRate)
        out.writeInt(bitDepth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordMeta> = object : Parcelable.Creator<RecordMeta> {
            override fun createFromParcel(parcel: Parcel): RecordMeta {
                // All three fields are ints, so a read in the wrong order would not fail but would
                // mix up the values.
                return RecordMeta(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RecordMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
