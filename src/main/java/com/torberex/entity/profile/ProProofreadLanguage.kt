/*
 * Serializable Gson model of one pro proofreading language; id and unitPrice default to 0 when the
 * class is constructed directly in Kotlin.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProProofreadLanguage(
    @SerializedName("pro_proofreader_lang_id") val id: Int = 0,
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("unit_price") val unitPrice: Int = 0
) : Serializable
