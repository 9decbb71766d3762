/*
 * Holds a proofreading card for the arcade UI and serializes it to a Parcel. Unlike the video QC
 * card, point data is written before language data here, and CREATOR mirrors this order, so the
 * two must stay in step.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class Proofread(
    val cardId: Long, // Card Id
    val pointInfo: QcPoint, //카드 포인트 정보
    val cardLanguage: CardLanguageInfo, //카드 언어 정보
    val submissionText: String //작업 결과
) : ArcadeCardUiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Proofread> = object : Parcelable.Creator<Proofread> {
            // QcPoint is read first to match writeToParcel; swapping these would hand QcPoint's
            // ints to the language reader.
            override fun createFromParcel(parcel: Parcel) = Proofread(
                parcel.readLong(),
                QcPoint.CREATOR.createFromParcel(parcel),
                CardLanguageInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Proofread>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(cardId)
            pointInfo.writeToParcel(this, flags)
            cardLanguage.writeToParcel(this, flags)
            writeString(submissionText)
        }
    }
}
