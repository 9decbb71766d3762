package com.torberex.presentation.event.model

import com.torberex.domain.model.event.OriginInfoEntity

/**
 * Copies the four fields of a domain OriginInfoEntity into a UI OriginInfo, unchanged.
 */
fun OriginInfoEntity.toUiModel(): OriginInfo {
    return OriginInfo(
        originId = originId,
        content = content,
        hasToRerecord = hasToRerecord,
        points = points
    )
}
