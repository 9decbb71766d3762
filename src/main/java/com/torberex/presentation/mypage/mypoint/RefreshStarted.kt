/*
 * Sets isRefreshing to true and leaves every other state field as it was.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function1

/**
 * 새로고침 시작 시 상태 업데이트
 */
internal object RefreshStarted : Function1<MyPointState, MyPointState> {
    override fun invoke(state: MyPointState): MyPointState {
        return state.copy(isRefreshing = true)
    }
}
