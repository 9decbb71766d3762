/*
 * Holds an assignment requirement as a Parcelable by flattening it into one parcel. The nested
 * meta and basis records write themselves first, then the two assignment bounds follow as ints,
 * and createFromParcel reads them back in that same order.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
    val recordMeta: RecordMeta,
    val recordBasis: RecordBasis,
    val minAssign: Int,
    val maxAssign: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match createFromParcel exactly, because the parcel carries no
        // field names.
        recordMeta.writeToParcel(parcel, flags)
        recordBasis.writeToParcel(parcel, flags)
        parcel.writeInt(minAssign)
        parcel.writeInt(maxAssign)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Requirement> {
        override fun createFromParcel(parcel: Parcel): Requirement {
            return Requirement(
                RecordMeta.CREATOR.createFromParcel(parcel),
                RecordBasis.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Requirement?> {
            return arrayOfNulls(size)
        }
    }
}
