/*
 * Holds one translation of a cut in UI form, built from a CutTranslationEntity by copying each
 * field; only the user is converted, through toProfileUiModel.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.model.toProfileUiModel

data class CutTranslation(
    val trId: Int,
    val content: String,
    val user: ProfileUiModel.UserInfo,
    val isMe: Boolean,
    val likes: Int,
    val reportCount: Int,
    val alreadyLiked: Boolean,
    val isBlinded: Boolean,
    val createDate: Timestamp
)

/**
 * Likes, reportCount, the liked and blinded flags and createDate keep exactly the entity's values.
 */
fun CutTranslationEntity.toUiModel() = CutTranslation(
    trId = trId,
    content = content,
    user = user.toProfileUiModel(),
    isMe = isMe,
    likes = likes,
    reportCount = reportCount,
    alreadyLiked = alreadyLiked,
    isBlinded = isBlinded,
    createDate = createDate
)
