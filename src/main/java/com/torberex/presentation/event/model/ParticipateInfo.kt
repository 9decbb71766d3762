/*
 * Holds total, passed and failed counts as a Parcelable UI model. Nothing here checks how the
 * three relate, so passed plus failed need not equal total.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipateInfo(
    val total: Int,
    val passed: Int,
    val failed: Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        out.writeInt(passed)
        out.writeInt(failed)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipateInfo> = object : Parcelable.Creator<ParticipateInfo> {
            override fun createFromParcel(parcel: Parcel): ParticipateInfo {
                // Reads the three ints in the order they were written: total, passed, failed.
                return ParticipateInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ParticipateInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
