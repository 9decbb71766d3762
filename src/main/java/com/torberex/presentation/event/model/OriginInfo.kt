/*
 * Holds an origin's id, text content, re-record flag and points as a Parcelable. The write and
 * read sides must list the fields in the same order.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class OriginInfo(
    val originId: Int,
    val content: String,
    val hasToRerecord: Boolean,
    val points: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(originId)
        out.writeString(content)
        // The flag travels as an int: 1 for true, 0 for false.
        out.writeInt(if(hasToRerecord) 1 else 0)
        out.writeInt(points)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OriginInfo> = object : Parcelable.Creator<OriginInfo> {
            override fun createFromParcel(parcel: Parcel): OriginInfo {
                // Any nonzero int reads back as true. The read order is int, string, int, int.
                return OriginInfo(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt())
            }

            override fun newArray(size: Int): Array<OriginInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
