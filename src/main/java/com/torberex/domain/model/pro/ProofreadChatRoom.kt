/*
 * Pairs a chat room's availability flag with one page of its latest messages.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.ListResult

data class ProofreadChatRoom(
    val isChatAvailable: Boolean,
    val latestMessages: ListResult.PagingList<ProofreadChatMessage>,
) : DomainModel
