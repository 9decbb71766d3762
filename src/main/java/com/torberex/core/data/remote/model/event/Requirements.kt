/*
 * Groups a RecordMeta and a RecordBasis with a minimum assign count; Java serialization of it
 * needs both nested types Serializable, which they are.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Requirements(
    @SerializedName("record_meta")
    val recordMeta: RecordMeta,
    @SerializedName("record_basis")
    val recordBasis: RecordBasis,
    @SerializedName("min_assign")
    val minAssign: Int
) : Serializable
