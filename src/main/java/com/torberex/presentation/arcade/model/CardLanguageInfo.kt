/*
 * Parcelable pair of source and destination language names for a card, both defaulting to empty
 * strings.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class CardLanguageInfo(
    val srcName: String = "",
    val dstName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(srcName)
        parcel.writeString(dstName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardLanguageInfo> {
        override fun createFromParcel(parcel: Parcel): CardLanguageInfo {
            // Reads srcName and then dstName, in the order writeToParcel wrote them. The non-null
            // properties mean the !! only fails on a parcel written some other way.
            return CardLanguageInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardLanguageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
