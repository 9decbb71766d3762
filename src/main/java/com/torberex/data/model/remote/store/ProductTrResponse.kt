/*
 * Holds one entry decoded from a remote JSON payload, with its language, content text, date, like
 * and dislike counts, posting user, report count and blinded flag.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductTrResponse(
    @SerialName("cut_tr_id") val cutTrId: Int,
    @SerialName("lang_id") val langId: Int,
    @SerialName("language") val language: String,
    @SerialName("tr_content") val trContent: String,
    @SerialName("tr_date") val trDate: String,
    @SerialName("likes") val likes: Int,
    @SerialName("dislikes") val dislikes: Int,
    @SerialName("like_history") val likeHistory: String?,
    @SerialName("user") val user: SimpleUserResponse,
    @SerialName("report_count") val reportCount: Int,
    @SerialName("blinded") val blinded: Boolean
): DataModel
