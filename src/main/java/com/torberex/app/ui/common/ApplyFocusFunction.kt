package com.torberex.app.ui.common

import com.torberex.app.ui.common.model.Focus

// 함수 참조를 위한 Function 인터페이스 대체 구현
class ApplyFocusFunction(private val receiver: LanguagePickerActivity) : Function1<Focus, Unit> {
    /**
     * Forwards to applyToConstraint and keeps a strong reference to the activity.
     */
    override fun invoke(focus: Focus) {
        receiver.applyToConstraint(focus)
    }
}
