/*
 * Refreshes the detail for the given id, then emits the PublishRequestStatusChangedEvent effect;
 * the None argument is unused.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.None

suspend fun ReqTranslationDetailViewModel.selectTranslationAction(id: Long, none: None) {
    refresh(id)
    setEffect(PublishRequestStatusChangedEffect)
}
