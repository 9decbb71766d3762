/*
 * Holds one professional translation request as parsed by Gson, with properties derived from its
 * short server codes and its assignee list. Status and content-type codes are mapped
 * case-insensitively onto enums. Several properties compare users against UserCache.info.userId,
 * so their results depend on who is logged in when they are read. Equality and hashing look only
 * at proReqId.
 */
package com.torberex.app.network.model.translate.pro

import com.torberex.app.status.RequestStatus
import com.torberex.app.network.model.Field
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.User
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.pro.ProPhase
import com.torberex.app.network.model.pro.ProTrTempResponse
import com.torberex.app.ext.isTrue
import com.torberex.app.ext.isYes
import com.torberex.app.ext.parseDate
import com.torberex.core.data.remote.model.request.Assignee
import com.torberex.core.data.remote.model.request.AttachmentFile
import com.torberex.core.data.remote.model.request.PaymentInfo
import com.torberex.core.data.remote.model.request.ProVideoInfo
import com.torberex.core.data.remote.model.request.Translator
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Every derived property is a getter recomputed on each read, so nothing goes stale if UserCache
 * changes.
 */
data class ProTranslateRequest(
    @SerializedName("dt_req_id")
    val proReqId: Long = -1L,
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
    val updateDate: String = "",
    @SerializedName("take_due_date")
    val takeDueDate: String = "",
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

    // Produced by proTrContentType from the one-letter contentType code.
    enum class ContentType {
        TEXT,
        FILE,
        IMAGE,
        VIDEO,
        LINK,
        YOUTUBE
    }

    // Parses on every access with no caching, so hot loops should hold the result.
    val parsedCreateDate: Date
        get() = createDate.parseDate()

    val parsedDueDate: Date
        get() = dueDate.parseDate()

    // Both codes are lowercased first, so "C" and "c" both give COMPLETE. For example, status "C"
    // with detailStatus "trouble" yields COMPLETE, not TROUBLE.
    val requestStatus: RequestStatus
        get() {
            // Final statuses win over the detail status
            when (status.lowercase()) {
                "e" -> return RequestStatus.CANCEL
                "c" -> return RequestStatus.COMPLETE
                "a" -> return RequestStatus.ADMIN_CANCEL
            }
            // Any empty or unrecognized detail status, including the default "", maps to
            // NEW_REQUEST.
            return when (detailStatus.lowercase()) {
                "translate_prg" -> RequestStatus.TR_ING
                "middle_check_req" -> RequestStatus.MIDDLE_CHECK_DONE
                "middle_check_prg" -> RequestStatus.MIDDLE_CHECK_ING
                "translate_comp" -> RequestStatus.TR_DONE
                "modify_req" -> RequestStatus.MODIFY_REQUEST
                "modify_done" -> RequestStatus.MODIFY_DONE
                "translate_exp" -> RequestStatus.TR_EXP
                "trouble" -> RequestStatus.TROUBLE
                else -> RequestStatus.NEW_REQUEST
            }
        }

    val isForYoutube get() = proTrContentType == ContentType.YOUTUBE

    // Returns "DQ" when isMyRequest() is true and "DR" otherwise.
    fun CODE() = if (isMyRequest()) "DQ" else "DR"

    // The code is uppercased, so "y" gives YOUTUBE. The default "T" and any unknown letter fall to
    // TEXT.
    val proTrContentType
        get() = when (contentType.uppercase()) {
            "F" -> ContentType.FILE
            "I" -> ContentType.IMAGE
            "V" -> ContentType.VIDEO
            "L" -> ContentType.LINK
            "Y" -> ContentType.YOUTUBE
            else -> ContentType.TEXT
        }


    // Returns the first assignee whose receiveStatus is yes, or null when none has one.
    val acceptAssignee: Assignee?
        get() = assignees.find {
            it.receiveStatus.isYes()
        }

    // Assignees with no user are skipped. Otherwise the first one whose user id equals the cached
    // user id wins.
    val myAssignee: Assignee?
        get() = assignees.find {
            if (it.user == null)
                false
            else
                it.user?.id == UserCache.info.userId
        }


    // Uses the same test as acceptAssignee, so this count is above zero exactly when
    // acceptAssignee is non-null.
    val arrivedEstimationCount
        get() = assignees.count {
            it.receiveStatus.isYes()
        }

    // True only with two or more attachments. A single file gives false.
    fun hasMultiFile() = !fileItems.isNullOrEmpty() && fileItems.size > 1

    // True whenever phase.estimateReq is not a yes value.
    val isOpenAPI get() = !phase.estimateReq.isYes()

    // Only FILE requests are summed, with each null characterCount counted as 0. For example,
    // counts of 100, null and 50 give 150. Every other content type returns 0 even if files are
    // attached.
    val totalFileWordCount
        get() = if (proTrContentType == ContentType.FILE)
            fileItems.sumOf {
                it.characterCount ?: 0
            }
        else
            0

    // Gives false when videoInfo or hasCaptionFile is null.
    fun hasTimeCodeOption() = videoInfo?.hasCaptionFile?.isTrue() ?: false

    fun isMyRequest() = UserCache.info.userId == user.id

    // Two requests with the same proReqId are equal even if all other fields differ. For any other
    // type the check falls to Any.equals, which is reference identity.
    override fun equals(other: Any?): Boolean {
        return if (other is ProTranslateRequest) {
            proReqId == other.proReqId
        } else {
            super.equals(other)
        }
    }

    // Hashes only proReqId so that hashing agrees with equals in sets and maps.
    override fun hashCode(): Int = proReqId.hashCode()
}
