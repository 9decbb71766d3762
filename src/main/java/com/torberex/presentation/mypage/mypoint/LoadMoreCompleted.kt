/*
 * Reducer for a finished load-more. The given list replaces historyList and is not appended, so
 * passing only the new page drops earlier items.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 더 보기 로드 완료 시 상태 업데이트
 */
internal class LoadMoreCompleted(
    private val endOfPaginationReached: Boolean,
    private val pointHistoryList: List<PointHistoryItem>
) : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        // isLoading is left untouched here; LoadMoreStopped clears it.
        return state.copy(
            historyList = pointHistoryList,
            pages = if (endOfPaginationReached) state.pages else state.pages + 1,
            endOfPaginationReached = endOfPaginationReached
        )
    }
}
