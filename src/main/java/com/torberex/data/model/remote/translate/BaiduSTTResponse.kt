/*
 * Describes a JSON reply read with kotlinx.serialization, mapping snake_case keys such as err_no
 * onto Kotlin properties.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * corpus_no and result default to empty when absent, while err_msg, err_no and sn must be present
 * or decoding fails.
 */
@Serializable
data class BaiduSTTResponse(
    @SerialName("corpus_no")val corpusNo: String = "",
    @SerialName("err_msg")val errMsg: String,
    @SerialName("err_no")val errNo: Int,
    @SerialName("result")val results: List<String> = listOf(),
    val sn: String,
) : DataModel
