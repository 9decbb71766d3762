package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 더 보기 로드 중지 시 상태 업데이트
 */
internal object LoadMoreStopped : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        // Clears the flag set by LoadMoreStarted; nothing else changes.
        return state.copy(isLoading = false)
    }
}
