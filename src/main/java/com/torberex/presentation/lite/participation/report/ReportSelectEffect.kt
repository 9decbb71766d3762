/*
 * One-time report screen effects: go back, or announce a completed report's id.
 */
package com.torberex.presentation.lite.participation.report

import com.torberex.core.mvi.ViewEffect

sealed interface ReportSelectEffect : ViewEffect {
    data object PopBack : ReportSelectEffect

    @JvmInline
    value class ReportCompleteEffect(val id: Long) : ReportSelectEffect
}
