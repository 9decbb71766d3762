/*
 * Combines a history header and its contents into one domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SpeakingHistoryEntity(
    val historyHeader: SpeakingHistoryHeaderEntity,
    val contents: SpeakingHistoryContentsEntity
) : DomainModel
