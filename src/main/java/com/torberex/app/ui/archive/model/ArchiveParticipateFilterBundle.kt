/*
 * Holds one archive filter choice as a category code plus optional status and selected flags, and
 * turns each part into a filter string key. The category string is read by position, so index 0
 * gives categoryType, index 1 gives typeFilter, and index 2 is checked by isParticipateCompleted.
 * The value can go through a Parcel: writeToParcel and CREATOR must use the same field order.
 * equals and hashCode compare the same three fields.
 */
package com.torberex.app.ui.archive.model

import android.os.Parcel
import android.os.Parcelable

// category holds the service code at index 0 and the type code at index 1; '_' stands for all
class ArchiveParticipateFilterBundle(
    val category: String,
    val status: Char? = null,
    val selected: Char? = null
) : Parcelable {

    /**
     * Reads category[1], so a category shorter than two characters throws. For example, "CT_"
     * gives "filter_tr".
     */
    val typeFilter: String
        get() = when (category[1]) {
            'T' -> "filter_tr"
            'P' -> "filter_pf"
            else -> "type_all"
        }

    val isPlaceholder: Boolean
        get() = category[0] == '_'

    val isTypeBlank: Boolean
        get() = category[1] == '_'

    fun hasNoStatus(): Boolean {
        return status == null
    }

    val statusFilter: String
        get() = when  {
            // A selected value of 'Y' wins over any status, so status 'C' with selected 'Y' still
            // gives "cwd_trs_selected".
            selected == 'Y' -> {
                "cwd_trs_selected"
            }
            status?.equals('C') == true -> "completed"
            status?.equals('E') == true -> "cancel"
            status?.equals('P') == true -> "filter_waiting"
            else -> "status_all"
        }

    val categoryType: String
        get() = when (category[0]) {
            'C' -> "cwd"
            'P' -> "1to1_pro"
            else -> "service_all"
        }

    /**
     * True only for the exact category "__R" when neither flag is set.
     */
    val isDefaultRequest: Boolean
        get() = category == "__R" && status == null && selected == null

    /**
     * Reads category[2], so it needs a category of at least three characters. For example, "P_R"
     * with selected 'Y' and status 'C' gives true.
     */
    val isParticipateCompleted: Boolean
        get() = category[0] == 'P' && category[2] == 'R' && selected != null && selected == 'Y' && status == 'C'

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        // Each optional Char is written as a presence int, 0 or 1, and then its code only when
        // present. createFromParcel reads them back in this same order.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status.toInt())
        }
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selected.toInt())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ArchiveParticipateFilterBundle(category=$category, status=$status, selected=$selected)"
    }

    /**
     * Uses the same three fields as equals, so equal bundles get the same hash.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchiveParticipateFilterBundle) return false

        if (category != other.category) return false
        if (status != other.status) return false
        if (selected != other.selected) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArchiveParticipateFilterBundle> = object : Parcelable.Creator<ArchiveParticipateFilterBundle> {
            override fun createFromParcel(`in`: Parcel): ArchiveParticipateFilterBundle {
                // Kotlin evaluates arguments left to right. For each flag, the first readInt is
                // the presence marker, and the second is read only when that marker is non-zero.
                return ArchiveParticipateFilterBundle(
                    `in`.readString()!!,
                    if (`in`.readInt() == 0) null else `in`.readInt().toChar(),
                    if (`in`.readInt() == 0) null else `in`.readInt().toChar()
                )
            }

            override fun newArray(size: Int): Array<ArchiveParticipateFilterBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
