/*
 * Describes a translation request. The shared fields go unchanged to the Pro superclass, and this
 * class adds source and target languages, translator, video details and service type. fromLanguage
 * and toLanguage satisfy the Translate interface. The helpers answer three questions from this
 * data: whether caption timing applies, whether the content type is YouTube, and whether the
 * translator entry carries a user.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

class ProTranslateRequest(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: FieldResponse?,
    memo: String?,
    status: String,
    detailStatus: String,
    contentType: String,
    dueDate: String,
    assignees: List<Assignee>,
    phase: Phase,
    paymentInfo: PaymentInfo,
    progress: Int,
    files: List<AttachmentFile>,
    content: String?,
    contentLength: Int,
    title: String?,
    paymentDueDate: String,
    @SerializedName("src_lang")
    override val fromLanguage: Language,
    @SerializedName("dst_lang")
    override val toLanguage: Language,
    @SerializedName("translator")
    val translator: Translator?,
    @SerializedName("video_info")
    val videoInfo: ProVideoInfo?,
    @SerializedName("service_type")
    val serviceType: String?
) : Pro(
    id,
    user,
    createDate,
    field,
    memo,
    status,
    detailStatus,
    contentType,
    dueDate,
    assignees,
    phase,
    paymentInfo,
    progress,
    files,
    content,
    contentLength,
    title,
    paymentDueDate
), Translate {
    /**
     * True only when exist_caption_file is exactly "Y". A null videoInfo, a null flag or any other
     * value gives false.
     */
    fun hasTimeCodeOption(): Boolean = videoInfo?.hasCaptionFile == "Y"
    /**
     * Compares contentTypeEnum with the YOUTUBE constant nested in Pro.ContentType by equality.
     */
    fun isForYoutube(): Boolean = contentTypeEnum == Pro.ContentType.YOUTUBE

    /**
     * True only when translator and its user are both non-null. The let maps a present user to
     * true, and the elvis operator turns any null in the chain into false.
     */
    fun isMatched(): Boolean = translator?.user?.let { true } ?: false
}
