/*
 * A Parcelable arcade video card, whose parcel constructor must read fields in exactly the order
 * writeToParcel writes them. cardLanguage and pointInfo are written inline by their own
 * writeToParcel and read back through their CREATORs, with no class name stored.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class TrVideo(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val contentText: String,
    val canReport: Boolean,
    val timeStamp: String,
    val videoId: String
) : ArcadeCardUiModel, Parcelable {
    /**
     * Any change to the field order here must be matched in writeToParcel, or later fields read
     * the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        CardLanguageInfo.CREATOR.createFromParcel(parcel),
        DefinitePoint.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cardId)
        cardLanguage.writeToParcel(dest, flags)
        pointInfo.writeToParcel(dest, flags)
        dest.writeString(contentText)
        // Parcel has no boolean write here, so true becomes 1 and false 0; reading treats any
        // nonzero as true.
        dest.writeInt(if (canReport) 1 else 0)
        dest.writeString(timeStamp)
        dest.writeString(videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrVideo> {
        override fun createFromParcel(parcel: Parcel): TrVideo {
            return TrVideo(parcel)
        }

        override fun newArray(size: Int): Array<TrVideo?> {
            return arrayOfNulls(size)
        }
    }
}
