/*
 * Holds the arcade history filter selection and flattens it into a Parcel so it can be passed
 * between Android components. Every field defaults to its all-inclusive or undefined value, so a
 * no-argument instance means no filtering.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcel
import android.os.Parcelable
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity

data class ArcadeHistoryFilterOptions(
    val dateType: ArcadeDateFilter = ArcadeDateFilter.All,
    val statusType: ArcadeStatus = ArcadeStatus.None,
    val cardType: ArcadeCardTypeEntity = ArcadeCardTypeEntity.Undefined,
    val contentType: ArcadeContentType = ArcadeContentType.Undefined
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. The enums are stored by
     * constant name, and the card type is stored third.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateType.name)
        parcel.writeString(statusType.name)
        // Storing this through Java serialization requires ArcadeCardTypeEntity to stay
        // Serializable.
        parcel.writeSerializable(cardType)
        parcel.writeString(contentType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArcadeHistoryFilterOptions> {
        override fun createFromParcel(parcel: Parcel): ArcadeHistoryFilterOptions {
            // valueOf throws IllegalArgumentException if a stored name no longer matches any
            // constant.
            return ArcadeHistoryFilterOptions(
                ArcadeDateFilter.valueOf(parcel.readString()!!),
                ArcadeStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ArcadeCardTypeEntity,
                ArcadeContentType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ArcadeHistoryFilterOptions?> {
            return arrayOfNulls(size)
        }
    }
}
