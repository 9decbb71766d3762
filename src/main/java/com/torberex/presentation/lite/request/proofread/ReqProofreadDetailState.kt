/*
 * Models the proofread-detail screen as Loading or as Loaded with the fetched detail and its
 * sub-states. The refresh indicator and the header are computed from state rather than stored.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.lite.ProofreadDetailHeaderState

sealed interface ReqProofreadDetailState : ViewState {
    /**
     * Loading always shows the refresh indicator, while Loaded shows it only while isRefreshing is
     * true.
     */
    val visibleRefreshing
        get() = when (this) {
            is Loading -> true
            is Loaded -> isRefreshing
        }

    data object Loading : ReqProofreadDetailState
    data class Loaded(
        val detail: ProofreadDetail,
        val waiting: WaitingState = WaitingState(),
        val proofreadResults: ProofreadResults,
        val reRequest: ReRequestState = ReRequestState(),
        val comments: CommentState = CommentState(),
        val footer: FooterState = FooterState(),
        val isRefreshing: Boolean = false,
        val visibleKeyboard: Boolean = false
    ) : ReqProofreadDetailState {
        /**
         * This is rebuilt from detail on each access, so it always matches the current detail.
         */
        val header get() = ProofreadDetailHeaderState(detail)
    }
}
