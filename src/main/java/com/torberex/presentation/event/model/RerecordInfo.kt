/*
 * Carries two optional rerecord counts as a Parcelable, encoding each nullable Int as a presence
 * flag that is followed by the value only when present.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class RerecordInfo(
    val totalRerecord: Int?,
    val rerecorded: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes a lone 0, while a value such as 3 writes 1 and then 3, so the reader
        // consumes two ints for a present value and one for null.
        if (totalRerecord == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalRerecord)
        }
        if (rerecorded == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rerecorded)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RerecordInfo> {
        override fun createFromParcel(parcel: Parcel): RerecordInfo {
            return RerecordInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RerecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
