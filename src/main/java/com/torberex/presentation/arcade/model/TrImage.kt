package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

import com.torberex.presentation.common.model.BoxingImage

/**
 *
 * @property cardId 카드 ID
 * @property cardLanguage 어떤언어->어떤언어의 카드인지
 * @property pointInfo 보상에 대한 정보
 * @property contentText 컨텐츠 텍스트 (ex. "3일간 좋아하는 것을 들을 수 없을 때, 겪게 되는 감정에 대해서 말씀해 주세요.")
 * @property image 컨텐츠 이미지
 */
data class TrImage(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val contentText: String,
    val canReport: Boolean,
    val image: BoxingImage
) : ArcadeCardUiModel, Parcelable {

    /**
     * Creator reads the fields back in exactly this order, so reordering or adding one here must
     * be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        // Written inline without a class name, so the reader calls CardLanguageInfo.CREATOR
        // directly.
        cardLanguage.writeToParcel(parcel, flags)
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeString(contentText)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrImage> = Creator()
    }

    class Creator : Parcelable.Creator<TrImage> {
        override fun createFromParcel(parcel: Parcel): TrImage {
            return TrImage(
                parcel.readLong(),
                CardLanguageInfo.CREATOR.createFromParcel(parcel),
                DefinitePoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<BoxingImage>(TrImage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TrImage?> {
            return arrayOfNulls(size)
        }
    }
}
