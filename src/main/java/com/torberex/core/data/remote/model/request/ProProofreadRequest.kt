/*
 * Describes a proofreading request parsed from JSON. The shared fields pass unchanged to the Pro
 * superclass constructor, while language, proofreader, language id, sentence list and cancel code
 * are declared here. The language property satisfies the Proofread interface, so code typed as
 * Proofread can read it.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

class ProProofreadRequest(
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
    @SerializedName("lang")
    override val language: Language,
    @SerializedName("proofreader")
    val proofreader: Proofreader?,
    @SerializedName("lang_id")
    val langId: Int? = null,
    @SerializedName("sentence_list")
    val sentences: List<Sentence>,
    @SerializedName("cancel_code")
    val cancelCode: String?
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
), Proofread {
    /**
     * Joins the content of every sentence in list order with no separator. For example, "Hi." and
     * " Bye." give "Hi. Bye.", and an empty list gives an empty result.
     */
    fun getSentencesContent(): String {
        val stringBuilder = StringBuilder()
        sentences.forEach {
            stringBuilder.append(it.content)
        }
        return stringBuilder.toString()
    }

    /**
     * True only when a proofreader is present and its user is non-null. A missing proofreader also
     * gives false.
     */
    fun isMatched(): Boolean = proofreader?.user != null
}
