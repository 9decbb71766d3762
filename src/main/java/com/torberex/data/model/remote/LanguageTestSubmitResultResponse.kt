/*
 * Holds the server's reply to a submitted language test, decoded by kotlinx.serialization from
 * snake_case JSON keys into Kotlin properties, with the test nested inside.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageTestSubmitResultResponse(
    @SerialName("clt_meta_id") val metaId: Long,
    @SerialName("clt_id") val id: Long,
    @SerialName("status") val status: String,
    @SerialName("ct_test") val test: LanguageTestResponse
) : DataModel
