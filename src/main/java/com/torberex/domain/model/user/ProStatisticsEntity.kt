/*
 * Bundles the translation and proofreading statistics lists into one immutable value.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class ProStatisticsEntity(
    val proTranslateList: List<ProTranslateStatsEntity>,
    val proProofreadList: List<ProProofreadStatsEntity>
) : DomainModel
