package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * rankers may be empty, but me is non-null, so the caller's own entry is always required.
 */
data class ScoreboardInfoEntity(
    val rankers: List<ScoreboardRankerEntity>, // 순위권 유저 정보
    val me: ScoreboardMeEntity, // 본인 스코어보드 정보
    val targetDate: Timestamp
) : DomainModel
