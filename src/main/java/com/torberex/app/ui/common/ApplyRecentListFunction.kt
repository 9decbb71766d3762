package com.torberex.app.ui.common

import com.torberex.core.domain.model.Language

// 함수 참조를 위한 Function 인터페이스 대체 구현
class ApplyRecentListFunction(private val receiver: LanguagePickerActivity) : Function1<List<Language>, Unit> {
    /**
     * Forwards the list unchanged to setupRecentLanguageList; an empty list is passed through.
     */
    override fun invoke(languages: List<Language>) {
        receiver.setupRecentLanguageList(languages)
    }
}
