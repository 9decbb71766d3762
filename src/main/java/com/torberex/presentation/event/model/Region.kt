/*
 * Describes a region by ids, code and name, and makes it Parcelable by hand. writeToParcel writes
 * the fields in a fixed order, and the nested Creator, exposed as CREATOR, reads them back in that
 * same order.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class Region(
    val id: Int,
    val langId: Int,
    val code: String,
    val regionName: String,
    val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(langId)
        parcel.writeString(code)
        parcel.writeString(regionName)
        // isSelected travels as an int, 1 or 0, and reads back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = Creator()
    }
}
