/*
 * Carries one event's id, language id and status as a Parcelable, so it can travel in a Bundle or
 * Intent. writeToParcel and CREATOR must keep the same field order.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class EventInfo(
    val eventId: Long,
    val langId: Int,
    val status: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(eventId)
        out.writeInt(langId)
        out.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventInfo> = object : Parcelable.Creator<EventInfo> {
            override fun createFromParcel(parcel: Parcel): EventInfo {
                // Reads a long, an int and a string, in the order writeToParcel wrote them.
                return EventInfo(parcel.readLong(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EventInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
