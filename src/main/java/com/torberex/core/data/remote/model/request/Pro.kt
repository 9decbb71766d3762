/*
 * Describes the fields that pro translation and proofreading requests share, as Gson reads them,
 * on top of the base Request fields passed up through the constructor. contentTypeEnum turns the
 * one-letter content_type code into a ContentType. For example, "Y" gives YOUTUBE, while "X" or a
 * lowercase "f" gives TEXT, because the match is exact and case-sensitive.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse

/**
 * A pro (expert) request: the fields that pro translation and proofreading requests share.
 */
abstract class Pro(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: FieldResponse?,
    memo: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("detail_status")
    val detailStatus: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("due_date")
    val dueDate: String,
    @SerializedName("assignees")
    val assignees: List<Assignee>,
    @SerializedName("phase")
    val phase: Phase,
    @SerializedName("payment_info")
    val paymentInfo: PaymentInfo,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("dt_file_list")
    val files: List<AttachmentFile>,
    @SerializedName("content")
    val content: String?,
    @SerializedName("content_length")
    val contentLength: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("payment_due_date")
    val paymentDueDate: String,
) : Request(id, user, createDate, field, memo) {

    /**
     * Any code other than the ones below is treated as text.
     */
    val contentTypeEnum: ContentType
        get() = when (contentType) {
            "F" -> ContentType.FILE
            "I" -> ContentType.IMAGE
            "V" -> ContentType.VIDEO
            "L" -> ContentType.LINK
            "Y" -> ContentType.YOUTUBE
            else -> ContentType.TEXT
        }

    /**
     * TEXT doubles as the fallback for unknown codes, so a new value is never produced unless
     * contentTypeEnum gets a matching branch.
     */
    enum class ContentType {
        TEXT, FILE, IMAGE, VIDEO, LINK, YOUTUBE
    }
}
