/*
 * Describes a Crowd-style proofreading request whose responses are typed as ProofreadResponse
 * through Crowd's type parameter. All shared fields pass unchanged to the Crowd constructor. Only
 * the language and sentence list are declared here, and the language satisfies Proofread. Because
 * the class is Serializable, Language and the sentence list with its Sentence elements must also
 * be serializable for Java serialization of an instance to succeed.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Takes Crowd.Permissions and counts such as points, responseCount and reportCount, none of which
 * ProProofreadRequest receives.
 */
class ProofreadRequest(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: FieldResponse?,
    memo: String?,
    status: String,
    points: Int,
    contentType: String,
    content: String?,
    responseCount: Int,
    responses: List<ProofreadResponse>,
    options: RequestOptions,
    selected: String,
    reportCount: Int,
    blinded: String,
    freeRequest: String,
    cancelReason: String?,
    permissions: Crowd.Permissions,
    @SerializedName("lang")
    override val language: Language,
    @SerializedName("sentence_list")
    val sentences: List<Sentence>
) : Crowd<ProofreadResponse>(
    id,
    user,
    createDate,
    field,
    memo,
    status,
    points,
    contentType,
    content,
    responseCount,
    responses,
    options,
    selected,
    reportCount,
    blinded,
    freeRequest,
    cancelReason,
    permissions
), Proofread, Serializable
