/*
 * Wraps the intro's chat items as a list of SttQcIntroChatItemEntity values.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcIntroEntity(
    val chats: List<SttQcIntroChatItemEntity>,
): DomainModel
