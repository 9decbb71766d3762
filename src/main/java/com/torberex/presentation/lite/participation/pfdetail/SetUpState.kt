/*
 * Reducer that discards whatever state it receives and builds a fresh Loaded state from the
 * captured request id, detail, results and comments.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.lite.UserProofreadResultUiModel

internal class SetUpState(
    private val reqId: Long,
    private val detail: ProofreadDetail,
    private val proofreadResultList: List<UserProofreadResultUiModel>,
    private val commentList: List<Comment>,
) : (PartProofreadDetailState) -> PartProofreadDetailState {
    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        // isRefreshing is always false here, which ends any refresh that RefreshStateUpdate
        // started; both lists are stored exactly as passed in.
        return PartProofreadDetailState.Loaded(
            reqId = reqId,
            detail = detail,
            proofreadResultList = proofreadResultList,
            commentList = commentList,
            isRefreshing = false,
        )
    }
}
