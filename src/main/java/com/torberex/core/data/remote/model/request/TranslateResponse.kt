/*
 * Tags a Response as a translation answer, passing all eleven arguments positionally. Their order
 * must therefore match the Response constructor exactly.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.CrowdParticipant

class TranslateResponse(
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
