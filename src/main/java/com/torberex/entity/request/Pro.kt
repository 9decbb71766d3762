/*
 * Extends Request with the fields a Pro request carries from the server, each read by Gson from
 * the JSON key named in its SerializedName. The id, user, creation date, field and memo go to the
 * Request constructor, and the rest are kept here. getContentKind turns the one-letter
 * content_type code into a ContentType.
 */
package com.torberex.entity.request

import com.torberex.entity.RelatedField
import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

/**
 * Base of the Pro requests (translation and proofreading), as Crowd is for the crowd requests.
 */
open class Pro(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: RelatedField?,
    memo: String?,
    @SerializedName("status") val status: String,
    @SerializedName("detail_status") val detailStatus: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("assignees") val assignees: List<Assignee>,
    @SerializedName("phase") val phase: Phase,
    @SerializedName("payment_info") val paymentInfo: PaymentInfo,
    @SerializedName("progress") val progress: Int,
    @SerializedName("dt_file_list") val files: List<AttachmentFile>,
    @SerializedName("content") val content: String?,
    @SerializedName("content_length") val contentLength: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("payment_due_date") val paymentDueDate: String
) : Request(id, user, createDate, field, memo) {

    /**
     * Matching ignores case; an unknown code becomes TEXT.
     */
    fun getContentKind(): ContentType = when (contentType.uppercase()) {
        "F" -> ContentType.FILE
        "I" -> ContentType.IMAGE
        "V" -> ContentType.VIDEO
        "L" -> ContentType.LINK
        "Y" -> ContentType.YOUTUBE
        else -> ContentType.TEXT
    }

    /**
     * TEXT is the result both for plain text and for any unlisted code, such as "x" or an empty
     * string.
     */
    enum class ContentType {
        TEXT, FILE, IMAGE, VIDEO, LINK, YOUTUBE
    }
}
