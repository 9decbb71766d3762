package com.torberex.presentation.event.model

import com.torberex.domain.model.translate.RecordMetaEntity

/**
 * Maps the translate-package RecordMetaEntity to the event UI RecordMeta, copying each field.
 */
fun RecordMetaEntity.toUiModel(): RecordMeta {
    return RecordMeta(
        channel = channel,
        samplingRate = samplingRate,
        bitDepth = bitDepth
    )
}
