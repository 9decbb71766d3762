/*
 * Holds an arcade image card that has a QcPoint and a submission text, as a Parcelable
 * ArcadeCardUiModel. The fields go into the Parcel in one fixed order. Creator.createFromParcel
 * reads them back in that order, so the two lists must stay aligned.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable
import com.torberex.presentation.common.model.BoxingImage

data class DicImageQC(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: QcPoint,
    val contentText: String,
    val canReport: Boolean,
    val submissionText: String,
    val image: BoxingImage,
) : ArcadeCardUiModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DicImageQC> = Creator()
    }

    class Creator : Parcelable.Creator<DicImageQC> {
        override fun createFromParcel(parcel: Parcel): DicImageQC {
            // submissionText is read after canReport and before the image, which mirrors the write
            // order. Reading it in any other slot would shift every later field. The `!!` would
            // throw if a null string came back.
            return DicImageQC(
                cardId = parcel.readLong(),
                cardLanguage = CardLanguageInfo.CREATOR.createFromParcel(parcel),
                pointInfo = QcPoint.CREATOR.createFromParcel(parcel),
                contentText = parcel.readString()!!,
                canReport = parcel.readInt() != 0,
                submissionText = parcel.readString()!!,
                image = parcel.readParcelable<Parcelable>(DicImageQC::class.java.classLoader) as BoxingImage
            )
        }

        override fun newArray(size: Int): Array<DicImageQC?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        cardLanguage.writeToParcel(parcel, flags)
        // The QcPoint is written inline, with no class header, so the reader must use
        // QcPoint.CREATOR directly rather than readParcelable.
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeString(contentText)
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeString(submissionText)
        // writeParcelable records the image's class name, which lets readParcelable rebuild it
        // before the cast to BoxingImage.
        parcel.writeParcelable(image, flags)
    }
}
