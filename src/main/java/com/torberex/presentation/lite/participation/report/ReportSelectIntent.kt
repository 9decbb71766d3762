/*
 * Actions for the report screen: one-time setup with its argument, picking a row by position, and
 * submitting.
 */
package com.torberex.presentation.lite.participation.report

import com.torberex.core.mvi.ViewIntent

sealed interface ReportSelectIntent : ViewIntent {

    data class Setup(val args: ReportArgument) : ReportSelectIntent

    data object SubmitClicked : ReportSelectIntent

    @JvmInline
    value class ReportClicked(val position: Int) : ReportSelectIntent
}
