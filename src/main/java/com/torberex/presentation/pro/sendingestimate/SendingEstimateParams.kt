/*
 * Packs a request's type, id, deadline and pro content type into a Parcel so they can travel
 * between Android components. Enums are stored by name, and CREATOR rebuilds the object from those
 * values.
 */
package com.torberex.presentation.pro.sendingestimate

import android.os.Parcel
import android.os.Parcelable
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.RequestType

data class SendingEstimateParams(
    val requestType: RequestType,
    val requestId: Long,
    val deadline: Long,
    val proContentType: ProContentType
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SendingEstimateParams> {
            // Reads the fields in the same order writeToParcel writes them. valueOf throws if a
            // stored name matches no constant.
            override fun createFromParcel(source: Parcel) = SendingEstimateParams(
                requestType = RequestType.valueOf(source.readString()!!),
                requestId = source.readLong(),
                deadline = source.readLong(),
                proContentType = ProContentType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<SendingEstimateParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any change to this field order must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestType.name)
        dest.writeLong(requestId)
        dest.writeLong(deadline)
        dest.writeString(proContentType.name)
    }
}
