/*
 * Carries one video QC card for the arcade UI and moves it through a Parcel. writeToParcel writes
 * the fields in declaration order, nesting the language and point data through their own
 * writeToParcel, and CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class DicVideoQC(
    val cardId: Long, // Card Id
    val cardLanguage: CardLanguageInfo, //Q 언어
    val pointInfo: QcPoint, //카드 포인트 정보
    val contentText: String, //작업 내용 텍스트
    val submissionText: String, //수행한 결과 텍스트
    val canReport: Boolean, //카드 신고 가능 여부
    val timeStamp: String, //영상 시간
    val videoId: String  //영상 ID
) : ArcadeCardUiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DicVideoQC> = object : Parcelable.Creator<DicVideoQC> {
            // Nested objects read from the shared parcel and consume just what their writeToParcel
            // wrote.
            override fun createFromParcel(parcel: Parcel) = DicVideoQC(
                parcel.readLong(),
                CardLanguageInfo.CREATOR.createFromParcel(parcel),
                QcPoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DicVideoQC>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(cardId)
        cardLanguage.writeToParcel(dest, flags)
        pointInfo.writeToParcel(dest, flags)
        writeString(contentText)
        writeString(submissionText)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (canReport) 1 else 0)
        writeString(timeStamp)
        writeString(videoId)
    }

}
