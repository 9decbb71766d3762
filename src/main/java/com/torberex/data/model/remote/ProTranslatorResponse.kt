/*
 * Carries a translator account record that kotlinx.serialization decodes from remote JSON.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode instead of failing.
 */
@Serializable
data class ProTranslatorResponse(
    @SerialName("dt_user_id") val id: Long? = null,
    val pledge: String? = null,
    @SerialName("account_type") val type: String? = null,
    @SerialName("remove_agree_date") val removeAgreeDate: String? = null
) : DataModel
