/*
 * Gson-mapped crowd request that extends Request with status, points, content, typed responses,
 * options and permission flags. Flags arrive as strings, and helpers read them as "Y" ignoring
 * case or map single-letter codes to the nested ContentType and Status enums. getStatus combines
 * the raw status, the response count and the watcher's own response, so one request reads
 * differently for its author and for others.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

open class Crowd<out T : Response>(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: FieldResponse?,
    memo: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("res_cnt")
    val responseCount: Int,
    @SerializedName("res")
    val responses: List<T>,
    @SerializedName("req_options")
    val options: RequestOptions?,
    @SerializedName("selected")
    val selected: String,
    @SerializedName("report_cnt")
    var reportCount: Int,
    @SerializedName("blinded")
    val blinded: String,
    @SerializedName("free_req")
    val freeRequest: String,
    @SerializedName("cancel_reason")
    val cancelReason: String?,
    @SerializedName("permissions")
    val permission: Permissions
) : Request(id, user, createDate, field, memo) {
    fun isBlinded(): Boolean = blinded.equals("Y", true)
    fun isFreeRequest(): Boolean = freeRequest.equals("Y", true)
    fun isSecret(): Boolean = options?.isSecret ?: false

    /**
     * Unknown or empty codes fall back to TEXT, so "V" gives TEXT.
     */
    fun getContentKind(): ContentType = when (contentType) {
        "I" -> ContentType.IMAGE
        "A" -> ContentType.AUDIO
        else -> ContentType.TEXT
    }

    /**
     * Returns the first response whose author id equals watcherId; a response with a null author
     * never matches, and the result is null if none does.
     */
    fun getResponseById(watcherId: Long): Response? {
        return responses.find { it.user?.id == watcherId }
    }

    fun getSelectedResponse(): Response? {
        return responses.find { it.selected.equals("Y", true) }
    }

    fun getStatus(watcherId: Long): Status {
        // When the watcher is not the author, the status reflects their own response; a null
        // author falls through to the author branch below.
        return if (user != null && user.id != watcherId) {
            when (status) {
                "C" -> {
                    if (getResponseById(watcherId)?.selected == "Y") Status.SELECTED
                    else Status.COMPLETED
                }
                "E" -> Status.CANCELED
                "P" -> {
                    // This is an exact match, unlike isBlinded, so a lowercase "p" yields
                    // IN_PROGRESS.
                    if (getResponseById(watcherId)?.selected == "P") Status.WAITING_SELECTION
                    else Status.IN_PROGRESS
                }
                else -> Status.IN_PROGRESS
            }
        } else {
            when (status) {
                "P", "R" -> {
                    // Status "P" with responseCount 2 gives ARRIVED, and with 0 it gives WAITING.
                    if (responseCount > 0) Status.ARRIVED
                    else Status.WAITING
                }
                "C" -> {
                    Status.COMPLETED
                }
                "D", "E" -> {
                    Status.CANCELED
                }
                else -> Status.WAITING
            }
        }
    }


    /**
     * The response flag reads JSON key proofread, or translate when that key is absent.
     */
    data class Permissions(
        @SerializedName("report")
        val report: String,
        @SerializedName(value = "proofread", alternate = ["translate"])
        val response: String
    ) {
        fun canParticipate(): Boolean = response.equals("Y", true)
        fun canReport(): Boolean = report.equals("Y", true)
    }


    enum class Status {
        WAITING, ARRIVED, IN_PROGRESS, WAITING_SELECTION, SELECTED, COMPLETED, CANCELED
    }

    enum class ContentType {
        TEXT, IMAGE, AUDIO
    }

}
