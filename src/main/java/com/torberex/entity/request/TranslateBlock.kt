/*
 * Models one block of a long translation request as Gson reads it from JSON, together with its
 * responses and comment list. The block's one-letter status code is turned into a Status value on
 * each read. The completion and needs-selection flags are derived from that value.
 */
package com.torberex.entity.request

import com.torberex.entity.ListResponse
import com.google.gson.annotations.SerializedName

data class TranslateBlock(
        @SerializedName("block_id") val id: Long,
        @SerializedName("recv_id") val receiveId: Long?,
        @SerializedName("lang_req_id") val languageRequestId: Long,
        @SerializedName("content") val content: String,
        @SerializedName("title") val title: String,
        @SerializedName("block_index") val blockIndex: Int,
        @SerializedName("report_cnt") val reportCount: Int,
        @SerializedName("blinded") val blinded: Boolean,
        @SerializedName("cancel_reason") val cancelReason: String,
        @SerializedName("point") val point: Int,
        @SerializedName("req_tr_options") val options: RequestOptions,
        @SerializedName("permissions") val permission: Crowd.Permissions,
        @SerializedName("create_date") val createDate: String,
        @SerializedName("res_cnt") val responseCount: Int,
        @SerializedName("status") val status: String,
        @SerializedName("res") val responses: List<TranslateResponse>,
        @SerializedName("blind_msg") val blindMsg: String,
        @SerializedName("comment_list") val commentList: ListResponse<Comment>,
) {
    /**
     * Values that the one-letter status codes map to; WAITING also covers any code that is not
     * recognised.
     */
    enum class Status {
        PROGRESS, RESEND, COMPLETED, DELETED, REPORTED, WAITING
    }

    /**
     * DELETED counts as complete as well, so a deleted block never reports isNeedSelect, even when
     * it has responses.
     */
    val isComplete: Boolean get() = statusType == Status.COMPLETED || statusType == Status.DELETED

    // Not yet complete but already has responses
    val isNeedSelect: Boolean get() = !isComplete && responseCount > 0

    @get:JvmName("getStatus")
    val statusType: Status
        get() {
            // The match is exact and case-sensitive: "C" gives COMPLETED, while "c" or any other
            // unlisted text falls through to WAITING.
            return when (status) {
                "P" -> Status.PROGRESS
                "R" -> Status.RESEND
                "C" -> Status.COMPLETED
                "D" -> Status.DELETED
                "E" -> Status.REPORTED
                else -> Status.WAITING
            }
        }
}
