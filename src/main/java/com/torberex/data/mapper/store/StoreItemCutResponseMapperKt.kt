package com.torberex.data.mapper.store

import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.store.ProductTrResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.CutTranslationEntity

/**
 * isMe comes from the caller. alreadyLiked is true only when likeHistory equals "like" exactly.
 */
fun ProductTrResponse.asCutTranslationEntity(
    isMe: Boolean
): CutTranslationEntity = CutTranslationEntity(
    trId = cutTrId,
    content = trContent,
    user = user.toDomain(),
    isMe = isMe,
    likes = likes,
    reportCount = reportCount,
    alreadyLiked = likeHistory == "like",
    isBlinded = blinded,
    createDate = ResponseDateUtils.toTimestamp(trDate)
)
