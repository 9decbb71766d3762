/*
 * Intents for the reject-reason screen: Setup carries the same three values as the navigation
 * arguments, InputChanged carries the edited reason text, and ConfirmButtonClicked carries
 * nothing.
 */
package com.torberex.presentation.pro.reject

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.RequestType
import kotlin.jvm.JvmInline

sealed interface RejectReasonInputIntent : ViewIntent {

    data class Setup(val requestType: RequestType, val requestId: Long, val reasonKey: String) : RejectReasonInputIntent
    data object ConfirmButtonClicked : RejectReasonInputIntent
    @JvmInline value class InputChanged(val reason: String) : RejectReasonInputIntent
}
