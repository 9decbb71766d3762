package com.torberex.data.mapper.store

import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.store.ProductTrResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.CutTranslationEntity

/**
 * isMe comes from the caller. isLiked is true only when likeHistory equals "like" exactly.
 */
fun ProductTrResponse.asCutTranslationEntity(
    isMe: Boolean
): CutTranslationEntity = CutTranslationEntity(
    cutTrId = cutTrId,
    trContent = trContent,
    user = user.toDomain(),
    isMine = isMe,
    likes = likes,
    reportCount = reportCount,
    isLiked = likeHistory == "like",
    isHide = blinded,
    trDate = ResponseDateUtils.toTimestamp(trDate)
)
