/*
 * Gson model of a speech reply with an error number, an error message and a list of result
 * strings.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class SpeechForBaidu(
    @SerializedName("corpus_no")
    val corpusNo: String,
    @SerializedName("err_msg")
    val errMsg: String,
    @SerializedName("err_no")
    val errNo: Int,
    @SerializedName("result")
    val results: List<String>,
    @SerializedName("sn")
    val sn: String
)
