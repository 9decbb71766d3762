/*
 * Builds the UI model from the domain user-info entity by copying each field in order.
 */
@file:JvmName("UserPrivateInfoUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.user.UserPrivateInfoEntity

/**
 * The entity's username fills userName, and phoneEntity is passed on as the same object.
 */
fun UserPrivateInfoEntity.toUiModel() = UserPrivateInfoUiModel(
    username,
    email,
    contactEmail,
    emailValid,
    phoneEntity,
    phoneValid
)
