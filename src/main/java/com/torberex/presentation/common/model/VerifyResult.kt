/*
 * Carries four strings between Android components by writing them to a Parcel and reading them
 * back in the same order through the CREATOR companion.
 */
package com.torberex.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyResult(
    val phoneNumber: String = "",
    val said: String = "",
    val authCode: String = "",
    val validationKey: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel, or the values come back in
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(phoneNumber)
            writeString(said)
            writeString(authCode)
            writeString(validationKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<VerifyResult> {
        override fun createFromParcel(parcel: Parcel): VerifyResult {
            // Each read uses !!, so a null string in the parcel throws NullPointerException
            // instead of falling back to the empty defaults.
            return VerifyResult(
                phoneNumber = parcel.readString()!!,
                said = parcel.readString()!!,
                authCode = parcel.readString()!!,
                validationKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VerifyResult?> {
            return arrayOfNulls(size)
        }
    }
}
