package com.torberex.app.ui.common

// 함수 참조를 위한 Function 인터페이스 대체 구현
class FinishResultFunction(private val receiver: LanguagePickerActivity) : Function0<Unit> {
    /**
     * Forwards to finishWithResult and keeps a strong reference to the activity.
     */
    override fun invoke() {
        receiver.finishWithResult()
    }
}
