/*
 * Pro activity screen state: Loading, or Loaded with translate and proofread lists that default to
 * empty.
 */
package com.torberex.presentation.mypage.screen.activity.pro

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.mypage.model.ActivityProUiModel

sealed interface ActivityProState : ViewState {
    object Loading : ActivityProState
    data class Loaded(
        val translateList: List<ActivityProUiModel> = listOf(),
        val proofreadList: List<ActivityProUiModel> = listOf()
    ) : ActivityProState

    /**
     * Loaded never counts as loading, even when both lists are empty.
     */
    fun isLoading() = this is Loading
}
