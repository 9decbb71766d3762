/*
 * Models the proofread detail screen, which is either Loading before data arrives or Loaded with
 * the detail, the comment input and the lists. The spinner, header, submit and result flags are
 * computed from the fields on every read, so copying Loaded with changed fields keeps them
 * consistent.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.lite.ProofreadDetailHeaderState
import com.torberex.presentation.lite.UserProofreadResultUiModel

sealed interface PartProofreadDetailState: ViewState {
    /**
     * The spinner shows while Loading and during a refresh of Loaded. The when covers both sealed
     * subtypes, so a new subtype must be added here.
     */
    val visibleLoading: Boolean
        get() = when (this) {
            is Loading -> true
            is Loaded -> isRefreshing
        }

    data object Loading : PartProofreadDetailState
    data class Loaded (
        val reqId: Long,
        val detail: ProofreadDetail,
        val isRefreshing: Boolean = false,
        val commentInput: String = "",
        val visibleCommentInput: Boolean = false,
        val proofreadResultList: List<UserProofreadResultUiModel>,
        val commentList: List<Comment>,
    ) : PartProofreadDetailState {
        val header: ProofreadDetailHeaderState
            get() = ProofreadDetailHeaderState(details = detail)

        /**
         * Submit needs the input shown and any text, so a single space already enables it.
         */
        val isSubmitEnable: Boolean
            get() = visibleCommentInput && commentInput.isNotEmpty()

        // True when the current user has a response and the request is not closed yet
        val hasProofreadResult: Boolean
            get() = detail.responses
                .any { it.user.isMe }
                .takeIf { detail.status.isClosed().not() } ?: false
    }
}
