/*
 * Bundles a user's points with participation and rerecord details as a Parcelable, writing points
 * first and then letting each nested model append its own fields to the same parcel.
 */
package com.torberex.presentation.event.model

import android.os.Parcel
import android.os.Parcelable

data class UserStats(
    val points: Int,
    val participateInfo: ParticipateInfo,
    val rerecordInfo : RerecordInfo,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        participateInfo.writeToParcel(parcel, flags)
        rerecordInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStats> {
        override fun createFromParcel(parcel: Parcel): UserStats {
            // Reads in write order; each nested creator must consume just what its writer
            // produced, or every later read shifts.
            return UserStats(
                parcel.readInt(),
                ParticipateInfo.CREATOR.createFromParcel(parcel),
                RerecordInfo.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UserStats?> {
            return arrayOfNulls(size)
        }
    }
}
