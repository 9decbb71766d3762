/*
 * Decodes one report option from JSON with a main text and a sub text, keyed main_text and
 * sub_text.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without is_correct in the JSON, isAnswer defaults to false.
 */
@Serializable
data class ReportInfoResponse(
    val id: Int,
    @SerialName("main_text")
    val mainReason: String,
    @SerialName("sub_text")
    val subReason: String,
    @SerialName("is_correct")
    val isAnswer: Boolean = false
) : DataModel
