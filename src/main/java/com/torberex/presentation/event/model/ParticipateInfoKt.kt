package com.torberex.presentation.event.model

import com.torberex.domain.model.event.ParticipateInfoEntity

/**
 * Copies total, passed and failed from the domain entity into a UI ParticipateInfo.
 */
fun ParticipateInfoEntity.toUiModel(): ParticipateInfo {
    return ParticipateInfo(
        total = total,
        passed = passed,
        failed = failed
    )
}
