package com.torberex.presentation.archive.model

/**
 * Each case wraps one value, also read as value; the Long cases carry the id that select or submit
 * acts on.
 */
sealed interface FeedButtonAction {
    @JvmInline value class ShowToast(val message: String) : FeedButtonAction { val value: String get() = message }
    @JvmInline value class ProofreadSelect(val id: Long) : FeedButtonAction { val value: Long get() = id }
    @JvmInline value class ProofreadSubmit(val id: Long) : FeedButtonAction { val value: Long get() = id }
    @JvmInline value class TranslateSelect(val id: Long) : FeedButtonAction { val value: Long get() = id }
    @JvmInline value class TranslateSubmit(val id: Long) : FeedButtonAction { val value: Long get() = id }
}
