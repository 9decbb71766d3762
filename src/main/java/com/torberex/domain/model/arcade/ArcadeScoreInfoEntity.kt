/*
 * Domain model reporting whether the score was updated, together with its timestamp.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class ArcadeScoreInfoEntity(
    val isUpdated: Boolean, // 스코어 업데이트 됐는지 여부
    val timeStamp: Timestamp
) : DomainModel
