package com.torberex.app.ui.common

// 인자를 무시하고 body를 실행하는 Function1 구현
class ActionAdapter(private val body: () -> Unit) : Function1<Any?, Unit> {
    /**
     * p1 is never read, so any argument, null included, just runs body.
     */
    override fun invoke(p1: Any?) {
        body()
    }
}
