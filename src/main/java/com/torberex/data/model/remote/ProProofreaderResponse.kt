/*
 * Carries pro proofreader data decoded from JSON, where any missing key leaves its field null.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName where given, else from property names.
 */
@Serializable
data class ProProofreaderResponse(
    @SerialName("pro_proofreader_id") val id: Long? = null,
    val valid: String? = null,
    @SerialName("work_type") val workType: String? = null,
    @SerialName("work_unit") val workUnit: Long? = null,
    val skill: String? = null,
    val following: String? = null,
    val pledge: String? = null
) : DataModel
