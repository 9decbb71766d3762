/*
 * Holds the data for one chat quality-check card and lets it be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order. createFromParcel reads them back in that same
 * order. The language, point and reason objects write and read themselves through their own
 * writeToParcel and CREATOR. Each reason list is stored as a count followed by its elements.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class ChatQC(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: ChatQcPoint,
    val topic: String,
    val chatList: List<String>,
    val talkers: List<String>,
    val suitableReasons: List<ChatQcReason>,
    val unsuitableReasons: List<ChatQcReason>,
) : ArcadeCardUiModel, Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatQC> {
        override fun createFromParcel(parcel: Parcel): ChatQC {
            // A Parcel has no field names, so these reads must follow the write order in
            // writeToParcel exactly; moving one field on either side shifts every field after it.
            return ChatQC(
                cardId = parcel.readLong(),
                cardLanguage = CardLanguageInfo.CREATOR.createFromParcel(parcel),
                pointInfo = ChatQcPoint.CREATOR.createFromParcel(parcel),
                topic = parcel.readString()!!,
                chatList = parcel.createStringArrayList()!!,
                talkers = parcel.createStringArrayList()!!,
                suitableReasons = run {
                    // This reads the count written by writeInt(suitableReasons.size); a count of 0
                    // makes 1..0 empty and gives an empty list, and a count of 3 reads three
                    // reasons.
                    val size = parcel.readInt()
                    (1..size).mapTo(arrayListOf()) {
                        ChatQcReason.CREATOR.createFromParcel(parcel)
                    }
                },
                unsuitableReasons = run {
                    // This count is read only after every suitable reason has been read, which
                    // matches the write order.
                    val size = parcel.readInt()
                    (1..size).mapTo(arrayListOf()) {
                        ChatQcReason.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out ChatQC?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(cardId)
            // Nested objects are written inline with no null marker, and createFromParcel reads
            // them straight back through their CREATOR.
            cardLanguage.writeToParcel(this, flags)
            pointInfo.writeToParcel(this, flags)
            writeString(topic)
            writeStringList(chatList)
            writeStringList(talkers)
            // The count goes before the elements so the reader knows how many reasons to read.
            writeInt(suitableReasons.size)
            suitableReasons.forEach { it.writeToParcel(this, flags) }
            writeInt(unsuitableReasons.size)
            unsuitableReasons.forEach { it.writeToParcel(this, flags) }
        }
    }

}
