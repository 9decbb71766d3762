/*
 * Pairs a list of history items with an integer beforeId as one DomainModel value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcHistoryContentEntity(
    val beforeId: Int,
    val histories: List<SttQcHistoryItemEntity>,
) : DomainModel
