/*
 * Describes a country region tied to a language id, read from JSON and passed through Parcels.
 * Identity rests on id alone. equals and hashCode ignore langId, code and region, so regions with
 * the same id match as keys in sets and maps.
 */
package com.torberex.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Region(
    val id: Int,
    @SerializedName("lang_id")
    val langId: Int,
    val code: String,
    @SerializedName("country_region")
    val region: String
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order, and a null string comes back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(langId)
            writeString(code)
            writeString(region)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two regions are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other is Region) {
            return id == other.id
        }

        // A non-Region argument falls to reference equality, which is false here.
        return super.equals(other)
    }

    /**
     * Returning id keeps hashing consistent with the id-only equals.
     */
    override fun hashCode(): Int {
        return id
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(parcel)
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }
}
