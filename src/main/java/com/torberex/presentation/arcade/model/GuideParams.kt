/*
 * Holds three type codes that become a query-string fragment and travel between components through
 * a Parcel, written and read in constructor order.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable

data class GuideParams(
    val contentTypeCode: String = "",
    val cardTypeCode: String = "",
    val qcTypeCode: String = ""
) : Parcelable {

    /**
     * The key order differs from the constructor: GuideParams("V","C","Q") gives
     * "&cardType=C&qcType=Q&contentType=V", and the empty defaults still emit all three keys.
     */
    override fun toString(): String {
        return "&cardType=$cardTypeCode&qcType=$qcTypeCode&contentType=$contentTypeCode"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideParams> = object : Parcelable.Creator<GuideParams> {
            override fun createFromParcel(parcel: Parcel) =
                GuideParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<GuideParams>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentTypeCode)
        parcel.writeString(cardTypeCode)
        parcel.writeString(qcTypeCode)
    }
}
