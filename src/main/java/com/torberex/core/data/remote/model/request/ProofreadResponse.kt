/*
 * Gson model for a proofread answer: a Response that also reads a sentence list, passing every
 * shared field unchanged to the Response constructor.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.CrowdParticipant
import com.google.gson.annotations.SerializedName

/**
 * Only sentences is stored here; user and permissions are non-null here although the parent
 * accepts null.
 */
class ProofreadResponse(
    id: Long,
    createdDate: String,
    updateDate: String,
    user: CrowdParticipant,
    content: String,
    memo: String,
    selected: String,
    reportCount: Int,
    blinded: String,
    blindMsg: String,
    @SerializedName("sentence_list")
    val sentences: List<Sentence>,
    permissions: Response.Permissions
) : Response(
    id,
    createdDate,
    updateDate,
    user,
    content,
    memo,
    selected,
    reportCount,
    blinded,
    blindMsg,
    permissions
)
