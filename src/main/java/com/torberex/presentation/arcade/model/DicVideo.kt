/*
 * Holds an arcade video card as a Parcelable ArcadeCardUiModel, keeping a timeStamp string and a
 * videoId in place of text and image. writeToParcel and Creator.createFromParcel share one field
 * order.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class DicVideo(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val canReport: Boolean,
    val timeStamp: String,
    val videoId: String,
) : ArcadeCardUiModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DicVideo> = Creator()
    }

    class Creator : Parcelable.Creator<DicVideo> {
        override fun createFromParcel(parcel: Parcel): DicVideo {
            // canReport comes right after pointInfo here, because this card has no contentText.
            // The two strings follow in the order timeStamp and then videoId.
            return DicVideo(
                cardId = parcel.readLong(),
                cardLanguage = CardLanguageInfo.CREATOR.createFromParcel(parcel),
                pointInfo = DefinitePoint.CREATOR.createFromParcel(parcel),
                canReport = parcel.readInt() != 0,
                timeStamp = parcel.readString()!!,
                videoId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DicVideo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        cardLanguage.writeToParcel(parcel, flags)
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (canReport) 1 else 0)
        // Both strings are non-null properties, so the reader's `!!` holds for any Parcel this
        // method wrote.
        parcel.writeString(timeStamp)
        parcel.writeString(videoId)
    }
}
