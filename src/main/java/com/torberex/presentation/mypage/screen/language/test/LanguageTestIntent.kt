/*
 * Lists the actions the language test screen sends: starting a test for a language, toggling an
 * answer, and submitting.
 */
package com.torberex.presentation.mypage.screen.language.test

import com.torberex.core.mvi.ViewIntent

sealed interface LanguageTestIntent : ViewIntent {
  data class LanguageTestStartClicked(val languageId: Int, val testId: Long) : LanguageTestIntent
  data class AnswerClicked(val answerId: Long, val isChecked: Boolean) : LanguageTestIntent
  data object SubmitClicked: LanguageTestIntent
}
