package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 더 보기 로드 시작 시 상태 업데이트
 */
internal object LoadMoreStarted : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        // Only sets the loading flag; the list and pages stay untouched.
        return state.copy(isLoading = true)
    }
}
