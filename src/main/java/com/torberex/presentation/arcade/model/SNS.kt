/*
 * A Parcelable pair of an SNS type and a name, so it can be passed through Android bundles and
 * intents.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class SNS(
    val type: String,
    val name: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; the !! throws if either
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SNS> {
        override fun createFromParcel(parcel: Parcel): SNS {
            return SNS(parcel)
        }

        override fun newArray(size: Int): Array<SNS?> {
            return arrayOfNulls(size)
        }
    }
}
