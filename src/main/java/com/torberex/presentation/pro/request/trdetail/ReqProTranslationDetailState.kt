/*
 * Models the detail screen as either loading or loaded with a request id, its detail, the creation
 * date text and an optional memo. The loaded state works out its status text and assignee figures
 * from the detail again on each call.
 */
package com.torberex.presentation.pro.request.trdetail

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.presentation.common.pro.statusTextForProTranslateParticipation
import com.torberex.presentation.common.pro.statusTextForProTranslateRequest

sealed interface ReqProTranslationDetailState : ViewState {
    data object Loading : ReqProTranslationDetailState

    data class Loaded(
        val reqId: Long,
        val detail: ProTranslateDetail,
        val createdDate: String,
        val memoText: String?
    ) : ReqProTranslationDetailState {
        /**
         * Chooses the formatter by ownership: for the user's own request, the status is cast to a
         * request status and the assignees are passed on; otherwise it is cast to a participation
         * status. A status of the other kind throws ClassCastException.
         */
        fun getStatus(): String {
            return if (detail.isMyRequest) {
                statusTextForProTranslateRequest(
                    status = detail.status as ProStatus.ProRequestStatus,
                    isOpenApi = detail.isOpenApi,
                    assignees = detail.assignees,
                    progressInPercent = detail.progressInPercent
                )
            } else {
                statusTextForProTranslateParticipation(
                    status = detail.status as ProStatus.ProParticipateStatus,
                    isOpenApi = detail.isOpenApi,
                    progressInPercent = detail.progressInPercent
                )
            }
        }

        /**
         * Lists only assignees whose status is Estimated; those still RequestingEstimate are
         * counted below instead, so any other status falls in neither.
         */
        fun getAssigneeList(): List<Assignee> = detail.assignees.filter { it.status == ProAssigneeStatus.Estimated }
        fun getWaitingAssigneeCnt() =
            detail.assignees.filter { it.status == ProAssigneeStatus.RequestingEstimate }.size
    }
}
