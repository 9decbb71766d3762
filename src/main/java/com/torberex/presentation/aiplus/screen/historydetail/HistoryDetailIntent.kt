/*
 * User actions sent to the view model; CopyClicked carries the translation text.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import com.torberex.core.mvi.ViewIntent

sealed interface HistoryDetailIntent : ViewIntent {
    @JvmInline
    value class CopyClicked(val value: String) : HistoryDetailIntent
}
