package com.torberex.app.ui.common

import com.torberex.core.domain.model.Language

// 함수 참조를 위한 Function 인터페이스 대체 구현
class ScrollToFunction(private val receiver: LanguagePickerActivity) : Function1<Language, Unit> {
    /**
     * Forwards to scrollRvTo and keeps a strong reference to the activity.
     */
    override fun invoke(language: Language) {
        receiver.scrollRvTo(language)
    }
}
