/*
 * Immutable screen state; id, resId and selectedIndex all default to -1.
 */
package com.torberex.presentation.lite.participation.report

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.RequestType

data class ReportSelectState(
    val id: Long = -1L,
    val resId: Long = -1L,
    val selectedIndex: Int = -1,
    val items: List<IndexedValue<String>> = emptyList(),
    val requestType: RequestType = RequestType.All,
) : ViewState {
    /**
     * The button turns on once a row is chosen: selectedIndex 2 gives true, and the default -1
     * gives false.
     */
    val enableSubmitButton: Boolean
        get() = selectedIndex != -1
}
