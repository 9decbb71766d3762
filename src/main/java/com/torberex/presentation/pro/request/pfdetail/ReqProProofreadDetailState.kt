/*
 * Holds the proofread detail screen's loading flags and loaded detail, and rebuilds the header and
 * an ordered proofreader list from that detail on every call.
 */
package com.torberex.presentation.pro.request.pfdetail

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.model.getEmptyProProofreadDetail

data class ReqProProofreadDetailState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val detail: ProProofreadDetail = getEmptyProProofreadDetail()
) : ViewState {
    fun getHeader() = ProProofreadDetailHeader(detail)

    /**
     * Sorts by two descending boolean keys, and true ranks above false: non-rejected assignees
     * come first, then estimated ones first among those. For example, Rejected, Estimated, then
     * any other status becomes Estimated, the other status, Rejected. The sort is stable, so ties
     * keep their input order.
     */
    fun getProofreaderList() = detail.assignees.sortedWith(
        compareByDescending<Assignee> {
            it.status != ProAssigneeStatus.Rejected
        }.thenByDescending {
            it.status == ProAssigneeStatus.Estimated
        }
    )
}
