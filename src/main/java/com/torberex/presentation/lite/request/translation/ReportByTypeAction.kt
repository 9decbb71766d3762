package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.None

suspend fun ReqTranslationDetailViewModel.reportByTypeAction(
    userId: Long,
    none: None
) {
    // Ignored until the detail is loaded, because the header's userId is needed.
    val loadedState = state.value as? ReqTranslationDetailState.Loaded ?: return

    setToastEffect(BlockedOverlayDoneMessage)

    // Reporting the requester's own content closes the screen; otherwise the detail is reloaded.
    if (userId == loadedState.headerState.userId) {
        setEffect(ReportContentsCompleteAndPopBackEffect)
    } else {
        refresh(loadedState.id)
    }

    // Sent in both branches, after them.
    setEffect(ReportContentsCompleteEffect)
}
