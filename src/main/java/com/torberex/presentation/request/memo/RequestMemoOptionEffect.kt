/*
 * Effects the memo option screen can emit: open the related-field picker with the current selected
 * id, complete the request, or show a confirm dialog.
 */
package com.torberex.presentation.request.memo

import com.torberex.core.mvi.ViewEffect

sealed interface RequestMemoOptionEffect : ViewEffect {
    data class NavigateRelatedField(val selectedId: Int) : RequestMemoOptionEffect
    data object RequestComplete : RequestMemoOptionEffect
    data object ShowRequestConfirmDialog : RequestMemoOptionEffect
}
