/*
 * Intents the proofread home screen sends to its handler: setup, loading more items, refresh,
 * verification and history clicks, and clicks on feed buttons that carry a FeedButtonAction.
 */
package com.torberex.presentation.proofread

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.archive.model.FeedButtonAction

sealed interface ProofreadHomeIntent : ViewIntent {
    data object SetUp : ProofreadHomeIntent

    data object LoadMoreItemList : ProofreadHomeIntent

    data object Refresh : ProofreadHomeIntent

    data object VerificationClicked : ProofreadHomeIntent

    data object HistoryClicked : ProofreadHomeIntent

    @JvmInline
    value class FeedActionButtonClicked(val action: FeedButtonAction) : ProofreadHomeIntent
}
