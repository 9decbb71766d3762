/*
 * Reducer for a completed refresh that replaces historyList and records whether pagination has
 * ended; isRefreshing stays set until RefreshStopped runs.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 새로고침 완료 시 상태 업데이트
 */
internal class RefreshCompleted(
    private val endOfPaginationReached: Boolean,
    private val historyList: List<PointHistoryItem>
) : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        // pages grows from its prior value and is not reset, e.g. 3 becomes 4 when more data
        // remains.
        return state.copy(
            historyList = historyList,
            pages = if (endOfPaginationReached) state.pages else state.pages + 1,
            endOfPaginationReached = endOfPaginationReached
        )
    }
}
