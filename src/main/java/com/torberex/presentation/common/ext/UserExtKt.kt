/*
 * Decides whether a user still has contact details to verify: a guest never does, while a MeEntity
 * does when a required contact is not valid.
 */
@file:JvmName("UserExtKt")

package com.torberex.presentation.common.ext

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.util.BuildUtil

val UserEntity.hasRequireVerify: Boolean
    get() = when (this) {
        UserEntity.GuestEntity -> false
        is UserEntity.MeEntity -> {
            // China builds need both phone and email valid; other builds need only email.
            if (BuildUtil.isChina()) {
                !(hasValidPhone && hasValidEmail)
            } else {
                !hasValidEmail
            }
        }
    }
