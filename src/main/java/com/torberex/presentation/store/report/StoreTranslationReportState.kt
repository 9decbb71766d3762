/*
 * Holds the report screen's ids, the reason options on offer and the chosen reason, which stays
 * null until one is picked. Each id defaults to -1.
 */
package com.torberex.presentation.store.report

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.lite.LiteReportReasons

data class StoreTranslationReportState(
    val productId: Int = -1,
    val cutId: Int = -1,
    val translationId: Int = -1,
    val reasons: List<IndexedValue<String>> = LiteReportReasons.TranslateRequest.options,
    val selected: IndexedValue<String>? = null
) : ViewState
