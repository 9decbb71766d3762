/*
 * Groups a user's translate and proofread statistics lists into one model.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class CrowdStatisticsEntity(
    val translateList: List<TranslateStatsEntity>,
    val proofreadList: List<ProofreadStatsEntity>
) : DomainModel
