package com.torberex.presentation.archive.model

/**
 * Each case wraps one value; the Long cases carry the id that select or submit acts on.
 */
sealed interface FeedButtonAction {
    @JvmInline value class ShowToast(val message: String) : FeedButtonAction
    @JvmInline value class ProofreadSelect(val id: Long) : FeedButtonAction
    @JvmInline value class ProofreadSubmit(val id: Long) : FeedButtonAction
    @JvmInline value class TranslateSelect(val id: Long) : FeedButtonAction
    @JvmInline value class TranslateSubmit(val id: Long) : FeedButtonAction
}
