/*
 * The screen state is either Loading or Loaded with two lists that default to empty. The fragment
 * reads isLoading for the progress bar and the derived empty flags for section visibility.
 */
package com.torberex.presentation.mypage.screen.activity.crowd

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.mypage.model.ActivityCrowdUiModel

sealed interface ActivityCrowdState : ViewState {
    object Loading : ActivityCrowdState

    data class Loaded(
        val translateList: List<ActivityCrowdUiModel> = listOf(),
        val proofreadList: List<ActivityCrowdUiModel> = listOf()
    ) : ActivityCrowdState {
        val isTranslateListEmpty get() = translateList.isEmpty()
        val isProofreadListEmpty get() = proofreadList.isEmpty()
        val isCrowdListEmpty get() = isTranslateListEmpty && isProofreadListEmpty
    }

    val isLoading: Boolean get() = this is Loading
}
