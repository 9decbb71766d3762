/*
 * Level-up popup data made Parcelable by hand, so it can travel between Android components field
 * by field.
 */
package com.torberex.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class LevelUpPopupInfo(
    val type: SttQcPopupType = SttQcPopupType.MAIN_LEVEL_UP,
    val lottieUrl: String = "",
    val prevNeuronLevel: Int = -1,
    val currentNeuronLevel: Int = -1,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel; the enum is stored as its
     * constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(lottieUrl)
        dest.writeInt(prevNeuronLevel)
        dest.writeInt(currentNeuronLevel)
    }

    companion object CREATOR : Parcelable.Creator<LevelUpPopupInfo> {
        /**
         * valueOf throws if the stored name matches no SttQcPopupType constant, and each !! throws
         * on a null string.
         */
        override fun createFromParcel(src: Parcel) = LevelUpPopupInfo(
            type = SttQcPopupType.valueOf(src.readString()!!),
            lottieUrl = src.readString()!!,
            prevNeuronLevel = src.readInt(),
            currentNeuronLevel = src.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<LevelUpPopupInfo>(size)
    }
}
