/*
 * Holds one archive filter as three one-letter codes, where '_' for service and type and null for
 * status mean no restriction. Each code maps to a list index and a string key, and the Parcelable
 * methods write and read the codes in one fixed order.
 */
package com.torberex.app.ui.archive.model

import android.os.Parcel
import android.os.Parcelable

class ArchiveFilterBundle(
    val service: Char = '_',
    val type: Char = '_',
    val status: Char? = null
): Parcelable {

    /**
     * True only when no field narrows the filter, as with the constructor defaults.
     */
    val isDefault: Boolean
        get() = service == '_' && type == '_' && status == null

    /**
     * Unknown letters fall to 0 like '_', so 'X' and '_' both give 0.
     */
    val serviceIndex: Int
        get() {
            return when(service) {
                'C' -> 1
                'P' -> 2
                else -> 0
            }
        }

    /**
     * Keys line up with serviceIndex positions 0, 1 and 2.
     */
    val serviceKey: String
        get() {
            return when(service) {
                'C' -> "cwd"
                'P' -> "1to1_pro"
                else -> "service_all"
            }
        }

    /**
     * Same scheme as serviceIndex, except 'T' gives 1.
     */
    val typeIndex: Int
        get() {
            return when(type) {
                'T' -> 1
                'P' -> 2
                else -> 0
            }
        }

    val typeKey: String
        get() {
            return when(type) {
                'T' -> "filter_tr"
                'P' -> "filter_pf"
                else -> "type_all"
            }
        }

    val statusIndex: Int
        get() {
            // Null and any letter but 'P', 'C' or 'E' give 0; those three give 1 to 3.
            return when(status) {
                'P' -> 1
                'C' -> 2
                'E' -> 3
                else -> 0
            }
        }

    val statusKey: String
        get() {
            return when(status) {
                'P' -> "filter_waiting"
                'C' -> "completed"
                'E' -> "cancel"
                else -> "status_all"
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each Char as its Int code, then status as a presence flag: ('C', '_', null) writes
     * 67, 95, 0, while status 'E' adds 1, 69.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(service.code)
        writeInt(type.code)
        status?.let {
            writeInt(1)
            writeInt(it.code)
        } ?: run {
            writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchiveFilterBundle) return false

        if (service != other.service) return false
        if (type != other.type) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, with a null status counting as 0.
        var result = service.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArchiveFilterBundle(service=$service, type=$type, status=$status)"
    }

    class ArchiveFilterBundleCreator : Parcelable.Creator<ArchiveFilterBundle> {
        /**
         * Reads in write order; a zero flag yields null without reading a fourth int.
         */
        override fun createFromParcel(input: Parcel): ArchiveFilterBundle = with(input) {
            ArchiveFilterBundle(
                service = readInt().toChar(),
                type = readInt().toChar(),
                status = with(readInt()) {
                    if (this == 0) null else readInt().toChar()
                }
            )
        }

        override fun newArray(size: Int): Array<ArchiveFilterBundle?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = ArchiveFilterBundleCreator()
    }

}
