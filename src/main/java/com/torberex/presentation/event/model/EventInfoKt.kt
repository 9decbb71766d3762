/*
 * Maps the domain EventInfoEntity to the UI EventInfo field by field.
 */
package com.torberex.presentation.event.model

import com.torberex.domain.model.event.EventInfoEntity

fun EventInfoEntity.toUiModel(): EventInfo {
    return EventInfo(
        eventId = eventId,
        langId = langId,
        status = status
    )
}
