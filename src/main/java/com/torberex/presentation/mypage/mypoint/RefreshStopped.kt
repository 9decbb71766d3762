/*
 * Clears isRefreshing only, while historyList, pages and the pagination flag stay untouched.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 새로고침 중지 시 상태 업데이트
 */
internal object RefreshStopped : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        return state.copy(isRefreshing = false)
    }
}
