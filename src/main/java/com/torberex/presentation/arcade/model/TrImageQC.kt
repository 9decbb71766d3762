package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

import com.torberex.presentation.common.model.BoxingImage

/**
 * 이미지 번역 QC 카드
 *
 * @property cardId 카드 ID
 * @property cardLanguage 어떤언어->어떤언어의 카드인지
 * @property pointInfo QC_POINT, 보상에 대한 정보
 * @property contentText 컨텐츠 텍스트 (ex. "3일간 좋아하는 것을 들을 수 없을 때, 겪게 되는 감정에 대해서 말씀해 주세요.")
 * @property submissionText 번역이 끝난 텍스트 결과물 submission text
 * @property image 컨텐츠 이미지
 */
data class TrImageQC(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: QcPoint,
    val contentText: String,
    val canReport: Boolean,
    val submissionText: String,
    val image: BoxingImage,
) : ArcadeCardUiModel, Parcelable {

    /**
     * Same layout as TrImage but with submissionText before image; Creator must read in this exact
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        cardLanguage.writeToParcel(parcel, flags)
        // QcPoint writes inline, so it is read back through QcPoint.CREATOR, not readParcelable.
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeString(contentText)
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeString(submissionText)
        // writeParcelable stores the class name first; the reader resolves it with TrImageQC's
        // class loader.
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrImageQC> = Creator()
    }

    class Creator: Parcelable.Creator<TrImageQC> {
        override fun createFromParcel(parcel: Parcel): TrImageQC {
            // The non-null assertions throw if either string or the image reads back null.
            return TrImageQC(
                parcel.readLong(),
                CardLanguageInfo.CREATOR.createFromParcel(parcel),
                QcPoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable<BoxingImage>(TrImageQC::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TrImageQC?> {
            return arrayOfNulls(size)
        }
    }
}
