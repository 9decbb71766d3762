/*
 * Holds the view state of a pro translation chat screen: Loading, or Loaded with the translation
 * detail, current input, chat messages and paging flags. Loaded derives its status text, deadline
 * and translator check from detail and userId rather than storing them.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.model.request.SimpleUserInfoEntity
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.makeDeadLine
import com.torberex.presentation.common.pro.ProProgressBarState
import com.torberex.presentation.common.pro.statusTextForProTranslateParticipation
import com.torberex.presentation.common.pro.statusTextForProTranslateRequest
import com.torberex.presentation.pro.model.ChatUiModel

sealed interface ProTranslateChatState : ViewState {
    data object Loading : ProTranslateChatState

    /**
     * isLoading and endOfPaginationReached both default to false, so a fresh Loaded state allows
     * another page to be requested.
     */
    data class Loaded(
        val detail: ProTranslateDetail,
        val input: String,
        val userId: Long,
        val systemLangCode: String,
        val progressInfo: ProProgressBarState,
        val createdDate: String,
        val langPair: LanguagePair,
        val profileUrl: String?,
        val userName: String?,
        val cost: String,
        val chatList: List<ChatUiModel>,
        val beforeId: String?,
        val isLoading: Boolean = false,
        val endOfPaginationReached: Boolean = false,
    ) : ProTranslateChatState {

        fun getStatus(): String {
            // The cast is a precondition: the user's own requests must carry a ProRequestStatus,
            // and others a ProParticipateStatus. A mismatch throws ClassCastException.
            return if (detail.isMyRequest) {
                statusTextForProTranslateRequest(
                    status = detail.status as ProStatus.ProRequestStatus,
                    isOpenApi = detail.isOpenApi,
                    assignees = detail.assignees,
                    progressInPercent = detail.progressInPercent,
                )
            } else {
                // Participation text takes no assignees, unlike the request branch.
                statusTextForProTranslateParticipation(
                    status = detail.status as ProStatus.ProParticipateStatus,
                    isOpenApi = detail.isOpenApi,
                    progressInPercent = detail.progressInPercent,
                )
            }
        }
        fun getDeadLine(): ProDeadLine.DeadLine = makeDeadLine(detail.status, detail.dueDate)
        fun isTranslator(): Boolean {
            val translator: SimpleUserInfoEntity? = detail.translator
            // A null translator gives false, so no user counts as translator until one is
            // assigned.
            return translator != null && userId == translator.id
        }
    }
}
