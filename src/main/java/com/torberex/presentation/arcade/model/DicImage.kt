/*
 * Holds one arcade image card as a Parcelable ArcadeCardUiModel. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two
 * must change together.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable
import com.torberex.presentation.common.model.BoxingImage

data class DicImage(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val contentText: String,
    val canReport: Boolean,
    val image: BoxingImage,
) : ArcadeCardUiModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DicImage> = Creator()
    }

    class Creator : Parcelable.Creator<DicImage> {
        override fun createFromParcel(parcel: Parcel): DicImage {
            // CardLanguageInfo and DefinitePoint are read through their own CREATORs with no type
            // header, matching the bare writeToParcel calls. The image is read with this class's
            // loader and cast to BoxingImage, so any other stored type fails the cast.
            return DicImage(
                cardId = parcel.readLong(),
                cardLanguage = CardLanguageInfo.CREATOR.createFromParcel(parcel),
                pointInfo = DefinitePoint.CREATOR.createFromParcel(parcel),
                contentText = parcel.readString()!!,
                canReport = parcel.readInt() != 0,
                image = parcel.readParcelable<Parcelable>(DicImage::class.java.classLoader) as BoxingImage
            )
        }

        override fun newArray(size: Int): Array<DicImage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        cardLanguage.writeToParcel(parcel, flags)
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeString(contentText)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeParcelable(image, flags)
    }
}
