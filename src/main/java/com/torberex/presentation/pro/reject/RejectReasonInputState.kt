/*
 * Holds the request values and the typed reason. The confirm flag depends on input alone: "   "
 * disables it, while 300 non-blank characters still enable it.
 */
package com.torberex.presentation.pro.reject

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.RequestType

data class RejectReasonInputState(
    val requestType: RequestType = RequestType.Translation,
    val requestId: Long = -1L,
    val reasonKey: String = "",
    val input: String = "",
): ViewState {

    // Confirm requires a non-blank reason of at most 300 characters
    val enableConfirmButton: Boolean
        get() = input.isBlank().not() && input.length <= 300
}
