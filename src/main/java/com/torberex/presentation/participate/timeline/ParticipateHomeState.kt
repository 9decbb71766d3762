/*
 * Holds the participate timeline screen's state: load status, feed rows, paging cursor, signed-in
 * user and a banner flag, plus two derived flags recomputed on every read.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

data class ParticipateHomeState(
    val loadState: LoadState = LoadState.Loading,
    val items: List<ParticipateFeedUiModel> = emptyList(),
    val nextKey: String = "",
    val endOfPaginationReached: Boolean = false,
    val user: UserEntity.MeEntity? = null,
    val visibleProTranslatorBanner: Boolean = false
) : ViewState {

    /**
     * True only when the user is known and has an empty language list; a null user or null list
     * gives false.
     */
    val visibleAddLanguageBanner: Boolean
        get() = user?.usingLanguageEntities?.isEmpty() ?: false

    /**
     * Counts only feed items, so a list holding just banners or separators, or nothing, still
     * reads as empty.
     */
    val visibleEmpty: Boolean
        get() = items.none { it is ParticipateFeedUiModel.Item }
}
