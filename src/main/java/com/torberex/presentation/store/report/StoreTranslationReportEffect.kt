/*
 * Defines the one-shot effect the report screen emits after a submission completes.
 */
package com.torberex.presentation.store.report

import com.torberex.core.mvi.ViewEffect

sealed interface StoreTranslationReportEffect : ViewEffect {
    data object SubmitCompleted : StoreTranslationReportEffect
}
