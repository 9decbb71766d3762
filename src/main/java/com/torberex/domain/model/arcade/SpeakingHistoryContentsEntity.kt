/*
 * Pairs a list of history items with the beforeId integer value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SpeakingHistoryContentsEntity(
    val beforeId: Int,
    val histories: List<SpeakingHistoryItemEntity>
) : DomainModel
