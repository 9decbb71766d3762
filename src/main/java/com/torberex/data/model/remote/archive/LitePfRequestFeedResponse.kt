/*
 * Maps one request feed entry from JSON onto the LiteProofreadFeedResponse interface using
 * kotlinx.serialization, binding each snake_case key to its property. Properties with defaults may
 * be missing from the input. A missing key for any other property, such as res or lang, makes
 * decoding fail with a SerializationException.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this class is serialized polymorphically, CPQ replaces the class name as its serial name,
 * so it is the discriminator value that tells decoding to choose this class.
 */
@SerialName("CPQ")
@Serializable
data class LitePfRequestFeedResponse(

    @SerialName("req_id")
    override val id: Long,

    @SerialName("user")
    override val user: SimpleUserResponse? = null,

    @SerialName("create_date")
    override val createDate: String,

    @SerialName("field")
    override val field: FieldResponse,

    @SerialName("memo")
    override val memo: String? = null,

    @SerialName("status")
    override val status: String,

    @SerialName("points")
    override val points: Int,

    @SerialName("content_type")
    override val contentType: String,

    @SerialName("content")
    override val content: String? = null,

    @SerialName("res_cnt")
    override val responseCount: Int,

    @SerialName("res")
    override val responses: List<ProofreadReplyResponse>,

    @SerialName("req_options")
    override val options: RequestOptionResponse? = null,

    @SerialName("selected")
    override val selected: String = "",

    @SerialName("report_cnt")
    override val reportCount: Int,

    @SerialName("blinded")
    override val blinded: String,

    @SerialName("free_req")
    override val freeRequest: String,

    @SerialName("cancel_reason")
    override val cancelReason: String? = null,

    @SerialName("permissions")
    override val permission: PermissionsResponse? = null,

    @SerialName("lang")
    override val language: LanguageResponse,

    @SerialName("sentence_list")
    override val sentences: List<SentenceResponse> = emptyList()

) : LiteProofreadFeedResponse
