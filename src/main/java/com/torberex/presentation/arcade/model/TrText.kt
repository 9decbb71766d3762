/*
 * Moves a text translation card across Android Parcel boundaries. Fields are written in a fixed
 * order and read back in that same order, so writeToParcel and Creator.createFromParcel must
 * change together.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property cardId 카드 ID
 * @property cardLanguage 어떤언어->어떤언어의 카드인지
 * @property pointInfo 보상에 대한 정보
 * @property contentText 컨텐츠 텍스트 (ex. 비트코인은 블록체인 기술을 기반으로 하고 있습니다.)
 * @property sns SNS 정보
 */
data class TrText(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val contentText: String,
    val canReport: Boolean,
    val sns: SNS,
) : ArcadeCardUiModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        cardLanguage.writeToParcel(parcel, flags)
        pointInfo.writeToParcel(parcel, flags)
        parcel.writeString(contentText)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (canReport) 1 else 0)
        // Nested values are written inline with no type tag, so the reader must call SNS.CREATOR
        // directly.
        sns.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrText> = Creator()
    }

    class Creator: Parcelable.Creator<TrText> {
        override fun createFromParcel(parcel: Parcel): TrText {
            // Arguments are read in write order; a null read for contentText makes the !! throw.
            return TrText(
                parcel.readLong(),
                CardLanguageInfo.CREATOR.createFromParcel(parcel),
                DefinitePoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                SNS.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<TrText?> {
            return arrayOfNulls(size)
        }
    }
}
