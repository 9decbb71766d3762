/*
 * Groups the audio format, recording thresholds and a minimum assignment count into one
 * Gson-mapped, Serializable object.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Requirements(
    @SerializedName("record_meta") val recordMeta: RecordMeta,
    @SerializedName("record_basis") val recordBasis: RecordBasis,
    @SerializedName("min_assign") val minAssign: Int
) : Serializable
