/*
 * Fills the participate intro screen state from the shared review and Q&A lists and handles its
 * intents. SetUp resolves each review's language, QnaClicked toggles one Q&A answer, and
 * BtnMoreClicked emits a help-desk navigation effect with the system language code. Any use case
 * failure is rethrown out of processIntent.
 */
package com.torberex.presentation.participate.intro

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import com.torberex.presentation.participate.model.qnasList
import com.torberex.presentation.participate.model.reviewList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ParticipateIntroViewModel @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getSystemLanguageUseCase: GetSystemLanguageUseCase,
) : MVIViewModel<ParticipateIntroIntent, ParticipateIntroState, ParticipateIntroEffect>() {

    override fun createInitialState(): ParticipateIntroState = ParticipateIntroState()

    override suspend fun processIntent(intent: ParticipateIntroIntent) {
        when (intent) {
            ParticipateIntroIntent.SetUp -> setUp()
            ParticipateIntroIntent.BtnMoreClicked -> btnMoreClick()
            is ParticipateIntroIntent.QnaClicked -> changeQnaList(intent.position)
        }
    }

    /**
     * Lookups run one at a time in review order, so languageList index i matches reviewList index
     * i; the first failure throws and no state is set.
     */
    private suspend fun setUp() {
        val languageList = mutableListOf<String>()
        reviewList.map {
            it.langId
        }.forEach {
            val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(it))
            when (result) {
                is Result.Success -> languageList.add(result.data.origin)
                is Result.Failure -> throw result.exception
            }
        }


        // Each review's usingLanguage gets its language's origin appended, e.g. review 0 whose
        // langId resolves to origin X gets usingLanguage + X.
        val adjustedList = reviewList.mapIndexed { index, reviewList ->
            reviewList.copy(usingLanguage = reviewList.usingLanguage + languageList.getOrNull(index).toString())
        }
        setState { val state = this
            state.copy(reviewUiList = adjustedList, qnaList = qnasList)
        }
    }

    private suspend fun btnMoreClick() {
        navigateToHelpDesk()
    }

    private suspend fun navigateToHelpDesk() {
        when (val result = getSystemLanguageUseCase(Unit)) {
            is Result.Success -> {
                val languageCode = result.data.code
                setEffect { ParticipateIntroEffect.NavigateToHelpDesk(languageCode) }
            }

            is Result.Failure -> {
                throw result.exception
            }
        }
    }

    /**
     * An index outside qnaList returns the state unchanged; otherwise only the item at the first
     * position equal to it toggles answerVisible, e.g. index 1 in a three-item list flips item 1
     * and keeps items 0 and 2.
     */
    private fun changeQnaList(index: Int) {
        setState { val state = this
            val item = state.qnaList.getOrNull(index) ?: return@setState state
            val qnaPos = state.qnaList.indexOf(item)
            val updatedList = state.qnaList.mapIndexed { index, item ->
                if (qnaPos == index) {
                    item.copy(answerVisible = !item.answerVisible)
                } else {
                    item
                }
            }

            state.copy(qnaList = updatedList)
        }
    }
}
