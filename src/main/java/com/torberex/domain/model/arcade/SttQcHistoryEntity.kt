/*
 * Combines a history header with its content into one DomainModel value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcHistoryEntity(
    val historyHeader: SttQcHistoryHeaderEntity,
    val contents: SttQcHistoryContentEntity,
) : DomainModel
