/*
 * Reducer for the first history page: it replaces the list, stores the language code and advances
 * the page counter unless pagination has ended.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 초기 히스토리 로드 완료 시 상태 업데이트
 */
internal class InitialHistoryLoaded(
    private val endOfPaginationReached: Boolean,
    private val historyList: List<PointHistoryItem>,
    private val systemLanguageCode: String
) : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        // For example, pages 0 with endOfPaginationReached false becomes 1, while true keeps it at
        // 0.
        return state.copy(
            historyList = historyList,
            pages = if (endOfPaginationReached) state.pages else state.pages + 1,
            systemLanguageCode = systemLanguageCode,
            endOfPaginationReached = endOfPaginationReached
        )
    }
}
