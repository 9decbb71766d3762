/*
 * Reloads the detail for the loaded state's id, then queues the "req_again" toast; the None
 * argument is unused.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.None

suspend fun ReqTranslationDetailViewModel.resendRequestAction(loadedState: ReqTranslationDetailState.Loaded, none: None) {
    refresh(loadedState.id)
    setToastEffect(ResendRequestToastMessage)
}
