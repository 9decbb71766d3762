/*
 * Builds the first loaded chat state from a request detail, the signed-in user and the first page
 * of messages. Header fields come from the detail, and the user supplies the id and the system
 * language code. The message page goes through the same UI-model, visibility and notice steps as
 * later page loads.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.pro.getProEstimatedCost
import com.torberex.presentation.common.pro.proProgressBar
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.model.addNoticeIfLast
import com.torberex.presentation.pro.model.applyVisibility
import com.torberex.presentation.pro.model.toChatUiModel

// A failed response is rethrown instead of producing a state.
private fun <T : DomainModel> Result<T>.dataOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> throw exception
}

private class SetUpChatStateUpdate(
    private val detail: ProTranslateDetail,
    private val user: UserEntity.MeEntity,
    private val isMyRequest: Boolean,
    private val response: Result<ListResult.PagingList<ProChatMessageEntity>>
) : (ProTranslateChatState) -> ProTranslateChatState {
    override fun invoke(current: ProTranslateChatState): ProTranslateChatState {
        // Any prior state is ignored, and input starts empty. When isMyRequest is true, the photo
        // and name come from the translator, which may be null and then leaves both fields null;
        // otherwise they come from the requesting user.
        return ProTranslateChatState.Loaded(
            detail = detail,
            input = "",
            userId = user.id,
            systemLangCode = user.systemLanguage.code,
            progressInfo = proProgressBar(detail.status, detail.progressInPercent),
            createdDate = DateUtils.getLocalizedAgoTimeString(detail.createDate),
            langPair = LanguagePair(detail.fromLanguage, detail.toLanguage),
            profileUrl = if (isMyRequest) detail.translator?.photoUrl else detail.user.photoUrl,
            userName = if (isMyRequest) detail.translator?.name else detail.user.name,
            cost = getProEstimatedCost(
                detail.isOpenApi,
                detail.assignees,
                detail.paymentInfo,
                isMyRequest
            ),
            chatList = response.dataOrThrow().run {
                // A failed response throws at the first dataOrThrow inside this run, so no Loaded
                // state is produced. addNoticeIfLast receives this first page's own end flag, so a
                // single-page chat can get its notice immediately.
                items.toChatUiModel(user.id, user.systemLanguage.code)
                    .applyVisibility()
                    .addNoticeIfLast(
                        endOfPaginationReached(),
                        detail,
                        user.systemLanguage.code,
                        user.id
                    )
            },
            beforeId = response.dataOrThrow().nextKey,
            endOfPaginationReached = response.dataOrThrow().endOfPaginationReached()
        )
    }
}
