/*
 * Serializable shape of the remote response, holding two nested objects read from the "origin" and
 * "main_cat_ls_key" JSON fields.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusInfoResponse(
    @SerialName("origin")
    val aiPlusOriginInfo: AiPlusOriginInfoResponse,
    @SerialName("main_cat_ls_key")
    val keyInfo: KeyInfoResponse,
) : DataModel
