/*
 * Always yields MyPointAction.NoAction wherever a Function0<MyPointAction> is expected.
 */
package com.torberex.presentation.mypage.mypoint

import kotlin.jvm.functions.Function0

/**
 * 액션 없음 Provider
 */
internal object NoActionProvider : Function0<MyPointAction> {
    override fun invoke(): MyPointAction {
        return MyPointAction.NoAction
    }
}
