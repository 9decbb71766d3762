/*
 * Maps a simple user entity to the visible profile variant, copying its id, name and photo url.
 */
@file:JvmName("ProfileUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.request.SimpleUserInfoEntity

fun SimpleUserInfoEntity.toProfileUiModel(): ProfileUiModel.UserInfo =
    ProfileUiModel.UserInfo(
        userId = this.id,
        userName = this.name,
        photoUrl = this.photoUrl
    )
