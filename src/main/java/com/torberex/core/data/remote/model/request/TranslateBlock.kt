/*
 * Holds one translation block as Gson reads it from the server, keyed by the serialized names on
 * each field. The raw one-letter status is turned into the Status enum by statusType, and both
 * isComplete and isNeedSelect are worked out from that enum rather than from the raw string.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.ListResponse
import com.google.gson.annotations.SerializedName

data class TranslateBlock(
    @SerializedName("block_id")
    val id: Long,
    @SerializedName("recv_id")
    val receiveId: Long?,
    @SerializedName("lang_req_id")
    val languageRequestId: Long,
    @SerializedName("content")
    val content: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("block_index")
    val blockIndex: Int,
    @SerializedName("report_cnt")
    val reportCount: Int,
    @SerializedName("blinded")
    val blinded: Boolean,
    @SerializedName("cancel_reason")
    val cancelReason: String,
    @SerializedName("point")
    val point: Int,
    @SerializedName("req_tr_options")
    val options: RequestOptions,
    @SerializedName("permissions")
    val permission: Crowd.Permissions,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("res_cnt")
    val responseCount: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("res")
    val responses: List<TranslateResponse>,
    @SerializedName("blind_msg")
    val blindMsg: String,
    @SerializedName("comment_list")
    val commentList: ListResponse<Comment>
) {
    /**
     * Any code other than the five constants, including an empty string or a lowercase letter,
     * falls through to WAITING. For example, "C" gives COMPLETED and "X" gives WAITING.
     */
    val statusType: Status
        get() = when (status) {
            STATUS_PROGRESS -> Status.PROGRESS
            STATUS_RESEND -> Status.RESEND
            STATUS_COMPLETE -> Status.COMPLETED
            STATUS_DELETE -> Status.DELETED
            STATUS_REPORTED -> Status.REPORTED
            else -> Status.WAITING
        }

    /**
     * A deleted block also counts as complete, so it is treated as finished.
     */
    val isComplete: Boolean
        get() = statusType == Status.COMPLETED || statusType == Status.DELETED

    /**
     * Uses the server's responseCount, not responses.size. For example, status "P" with a count of
     * 2 gives true, while "D" with a count of 3 gives false.
     */
    val isNeedSelect: Boolean
        get() = isComplete.not() && responseCount > 0

    enum class Status {
        PROGRESS, RESEND, COMPLETED, DELETED, REPORTED, WAITING
    }

    companion object {
        private const val STATUS_PROGRESS = "P"
        private const val STATUS_RESEND = "R"
        private const val STATUS_COMPLETE = "C"
        private const val STATUS_DELETE = "D"
        private const val STATUS_REPORTED = "E"
    }
}
