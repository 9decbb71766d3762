/*
 * Lists the user actions the report screen sends: submitting, choosing a reason, and refreshing.
 */
package com.torberex.presentation.store.report

import com.torberex.core.mvi.ViewIntent

sealed interface StoreTranslationReportIntent : ViewIntent {
    data object Submit : StoreTranslationReportIntent
    data class Selected(val reason: IndexedValue<String>): StoreTranslationReportIntent
    data object OnRefresh : StoreTranslationReportIntent
}
