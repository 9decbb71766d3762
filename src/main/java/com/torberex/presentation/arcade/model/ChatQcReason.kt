/*
 * Parcelable quality-check reason holding an id with its reason text and description. None of
 * these has a default, so every instance needs all three.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class ChatQcReason(
    val id: Long,
    val reason: String,
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(reason)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatQcReason> {
        /**
         * Reads a long and then two strings, mirroring writeToParcel. If a parcel from elsewhere
         * holds a null string, the read fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): ChatQcReason {
            return ChatQcReason(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatQcReason?> {
            return arrayOfNulls(size)
        }
    }
}
