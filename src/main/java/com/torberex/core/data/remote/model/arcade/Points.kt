/*
 * Holds six integer point counts that Gson reads by the JSON names in the annotations, so Kotlin
 * names differ from the wire names.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("tr") val tr: Int,
    @SerializedName("dic") val dic: Int,
    @SerializedName("chat") val chat: Int,
    @SerializedName("qc_passed") val qcPassed: Int,
    @SerializedName("qc_edited_passed") val qcEditedPassed: Int,
    @SerializedName("qc_edited_failed") val qcEditedFailed: Int
)
