/*
 * Models the language test screen as loading, error, or a loaded question with its answers and
 * progress.
 */
package com.torberex.presentation.mypage.screen.language.test

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.test.LanguageTestSelectionEntity
import com.torberex.domain.model.test.TestState

sealed interface LanguageTestState : ViewState {
  data object Loading : LanguageTestState
  data object Error : LanguageTestState

  data class Success(
    val languageId: Int,
    val testId: Long,
    val questionId: Long,
    val question: String,
    val testState: List<TestState>,
    val answerList: List<LanguageTestSelectionEntity>,
    val selectedId: Long
  ) : LanguageTestState {
    val enableSubmitButton: Boolean
      get() = selectedId != -1L

    private val currentTestNumber: Int
      get() = testState.indexOf(TestState.InProgress) + 1

    val testCountText: String
      get() = "$currentTestNumber / ${testState.size}"
  }
}
