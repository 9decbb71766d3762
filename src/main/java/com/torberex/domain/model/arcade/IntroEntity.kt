/*
 * Wraps the intro chat items in a single list, keeping their order.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class IntroEntity(
    val chats: List<IntroChatItemEntity>
): DomainModel
