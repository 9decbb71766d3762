/*
 * Holds a professional translation request read from JSON through Gson's SerializedName keys, and
 * derives values from it. Ownership checks compare user ids with UserCache.info.userId, so
 * isMyRequest, CODE and myAssignee depend on the cached user at the time they are read. The raw
 * content type and status codes become enums through when-chains that fall back to TEXT and
 * NEW_REQUEST. Equality and hashing use the request id only.
 */
package com.torberex.app.data.remote.model.translate.pro

import com.torberex.app.data.remote.model.Field
import com.torberex.app.data.remote.model.Language
import com.torberex.app.data.remote.model.User
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.pro.ProPhase
import com.torberex.app.data.remote.model.pro.ProTrTempResponse
import com.torberex.app.ext.toDate
import com.torberex.core.data.remote.model.request.Assignee
import com.torberex.core.data.remote.model.request.AttachmentFile
import com.torberex.core.data.remote.model.request.PaymentInfo
import com.torberex.core.data.remote.model.request.Pro
import com.torberex.core.data.remote.model.request.ProVideoInfo
import com.torberex.core.data.remote.model.request.Translator
import com.google.gson.annotations.SerializedName
import util.StringFlags
import java.io.Serializable
import java.util.Date

data class ProTranslateRequest(
    @SerializedName("dt_req_id")
    val proReqId: Long = -1,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content_type")
    val contentType: String = "T",
    @SerializedName("detail_status")
    val detailStatus: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("content_length")
    val contentLength: Int = 0,
    @SerializedName("src_lang")
    val fromLanguage: Language,
    @SerializedName("dst_lang")
    val toLanguage: Language,
    @SerializedName("user")
    val user: User,
    @SerializedName("memo")
    val memo: String = "",
    @SerializedName("due_date")
    val dueDate: String = "",
    @SerializedName("create_date")
    val createDate: String = "",
    @SerializedName("update_date")
    val updateDate: String? = "",
    @SerializedName("take_due_date")
    val takeDueDate: String? = "",
    @SerializedName("field")
    val field: Field,
    @SerializedName("payment_info")
    val paymentInfo: PaymentInfo,
    @SerializedName("dt_file_list")
    val fileItems: List<AttachmentFile>,
    @SerializedName("assignees")
    val assignees: List<Assignee>,
    @SerializedName("chat_open")
    val isOpenChat: Boolean,
    @SerializedName("phase")
    val phase: ProPhase,
    @SerializedName("res")
    val tempResponse: ProTrTempResponse?,
    @SerializedName("video_info")
    val videoInfo: ProVideoInfo?,
    @SerializedName("cancel_code")
    val cancelCode: String?,
    @SerializedName("payment_due_date")
    val paymentDueDate: String = "",
    @SerializedName("translator")
    val translator: Translator?,
    @SerializedName("service_type")
    val serviceType: String?
) : Serializable {

    enum class ContentType {
        TEXT, FILE, IMAGE, VIDEO, LINK, YOUTUBE
    }

    // Returns "DQ" when isMyRequest holds for the cached user, otherwise "DR"; it is re-evaluated
    // on every call.
    fun CODE() = if (isMyRequest) "DQ" else "DR"

    // Picks the first assignee whose nested user id equals the cached user id; it is null when no
    // assignee matches or the list is empty.
    val myAssignee: Assignee?
        get() = assignees.firstOrNull { it.user?.id == UserCache.info.userId }

    // Counts assignees whose receiveStatus is true according to StringFlags.isTrue.
    val arrivedEstimationCount
        get() = assignees.count { StringFlags.isTrue(it.receiveStatus) }

    // True whenever phase.estimateReq is not a true flag, including values StringFlags does not
    // treat as true.
    val isOpenAPI
        get() = StringFlags.isTrue(phase.estimateReq).not()

    // Uses the same predicate as arrivedEstimationCount, so this is non-null exactly when that
    // count is above zero.
    val acceptAssignee
        get() = assignees.firstOrNull { StringFlags.isTrue(it.receiveStatus) }

    // The code is uppercased before matching, so "y" and "Y" both give YOUTUBE; an empty or
    // unknown code such as "X" gives TEXT.
    val proTrContentType
        get() = when (contentType.toUpperCase()) {
            "T" -> ContentType.TEXT
            "F" -> ContentType.FILE
            "I" -> ContentType.IMAGE
            "V" -> ContentType.VIDEO
            "L" -> ContentType.LINK
            "Y" -> ContentType.YOUTUBE
            else -> ContentType.TEXT
        }

    val isForYoutube: Boolean
        get() = proTrContentType == ContentType.YOUTUBE

    val isMyRequest: Boolean
        get() = UserCache.info.userId == user.id

    // Parsed again on each access through toDate, so repeated reads do not share one Date
    // instance.
    val parsedCreateDate: Date
        get() = toDate(this@ProTranslateRequest.createDate)

    val parsedDueDate: Date
        get() = toDate(this@ProTranslateRequest.dueDate)

    // Only proReqId is compared, so two copies with different titles but the same id are equal;
    // requests built without an id all share -1 and compare equal.
    override fun equals(other: Any?): Boolean {
        return if (other is ProTranslateRequest) {
            return this@ProTranslateRequest.proReqId == other.proReqId
        } else super.equals(other)
    }

    // Hashes the same single field that equals compares, keeping hash-based collections
    // consistent.
    override fun hashCode(): Int = proReqId.hashCode()

    // True only for two or more attached files.
    fun hasMultiFile() = fileItems.size > 1

    // A null videoInfo or a null hasCaptionFile gives false; otherwise the flag is tested with
    // StringFlags.isSet.
    fun hasTimeCodeOption() = videoInfo?.hasCaptionFile?.let { StringFlags.isSet(it) } ?: false

    // Final states come from status, all others from detailStatus
    val proStatus: Pro.Status
        get() = when {
            // For example, status "C" with detailStatus "trouble" yields COMPLETE, because the
            // status checks run first.
            status == "C" -> {
                Pro.Status.COMPLETE
            }
            status == "E" -> {
                Pro.Status.CANCEL
            }
            status == "A" -> {
                Pro.Status.ADMIN_CANCEL
            }
            detailStatus == "middle_check_req" -> {
                Pro.Status.MIDDLE_CHECK_DONE
            }
            detailStatus == "middle_check_prg" -> {
                Pro.Status.MIDDLE_CHECKING_WAITING
            }
            detailStatus == "trouble" -> {
                Pro.Status.TROUBLE
            }
            // Both translate_comp and proofread_comp map to RESPONSE_DONE.
            detailStatus == "translate_comp" -> {
                Pro.Status.RESPONSE_DONE
            }
            detailStatus == "modify_done" -> {
                Pro.Status.MODIFY_DONE
            }
            detailStatus == "proofread_comp" -> {
                Pro.Status.RESPONSE_DONE
            }
            detailStatus == "modify_req" -> {
                Pro.Status.MODIFY_REQUEST
            }
            detailStatus == "translate_prg" || detailStatus == "proofread_prg" -> {
                Pro.Status.RESPONDING_NOW
            }
            detailStatus == "translate_exp" || detailStatus == "proofread_exp" -> {
                Pro.Status.EXPIRED
            }
            else -> {
                // Any unmatched detailStatus, including the empty default, is treated as
                // NEW_REQUEST.
                Pro.Status.NEW_REQUEST
            }
        }

    // Null character counts add nothing, so counts of 120, null and 30 total 150; content types
    // other than FILE return 0 even when files are attached.
    fun getTotalFileWordCount() =
        if (proTrContentType == ContentType.FILE) fileItems.sumOf { it.characterCount ?: 0 } else 0
}
