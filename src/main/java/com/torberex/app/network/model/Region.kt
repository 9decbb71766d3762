/*
 * Describes a region that Gson parses and that Android passes between components as a Parcelable,
 * with the parcel constructor rebuilding what writeToParcel wrote.
 */
package com.torberex.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Region(
    val id: Int,
    @SerializedName("lang_id")
    val langId: Int,
    val code: String,
    @SerializedName("country_region")
    val region: String,
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so the non-null fields stay
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    // Regions are compared by id only.
    override fun equals(other: Any?): Boolean =
        if (other is Region) this.id == other.id
        else super.equals(other)

    /**
     * Returning id keeps hashes in line with equals, so two regions with id 7 but different codes
     * count as one set element.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * The write order (int, int, string, string) must match the parcel constructor's read order,
     * or the fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(langId)
        parcel.writeString(code)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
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
