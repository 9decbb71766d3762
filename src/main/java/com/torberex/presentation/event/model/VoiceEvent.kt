/*
 * Holds one voice event for the presentation layer as a Parcelable, writing it field by field in
 * declaration order and reading it back in that same order in createFromParcel.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class VoiceEvent(
    val eventId: Long,
    val langId: Int,
    val isJoined: Boolean,
    val thumbnailUrl: String?,
    val startAt: Long,
    val endAt: Long,
    val status: String,
    val notice: String?,
    val title: String,
    val isNotExpired: Boolean,
    val isEnableStatus: Boolean,
    val systemLangCode: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeInt(langId)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isJoined) 1 else 0)
        // writeString accepts null, so the optional thumbnail and notice round-trip as null.
        parcel.writeString(thumbnailUrl)
        parcel.writeLong(startAt)
        parcel.writeLong(endAt)
        parcel.writeString(status)
        parcel.writeString(notice)
        parcel.writeString(title)
        parcel.writeInt(if (isNotExpired) 1 else 0)
        parcel.writeInt(if (isEnableStatus) 1 else 0)
        parcel.writeString(systemLangCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceEvent> {
        override fun createFromParcel(parcel: Parcel): VoiceEvent {
            // Status, title and systemLangCode are read with !!, so a null in any of those slots
            // throws NullPointerException, while thumbnailUrl and notice stay nullable.
            return VoiceEvent(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VoiceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
