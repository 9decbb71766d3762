/*
 * Converts intro responses and their chat items into domain entities, preserving item order.
 */
@file:JvmName("IntroResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.IntroChatItemEntity
import com.torberex.domain.model.arcade.IntroEntity

fun IntroResponse.toDomain(): IntroEntity {
    return IntroEntity(chats = chats.map {
        it.toDomain()
    })
}

fun IntroChatItemResponse.toDomain(): IntroChatItemEntity {
    // Fields pass positionally, so their order matters.
    return IntroChatItemEntity(
        role, type, texts, profileUrl
    )
}
