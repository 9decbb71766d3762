/*
 * Runs a language test screen. On creation it reads a saved language id and an ApplyLanguageTest
 * from the SavedStateHandle and emits a start, in-progress or failed dialog effect. A start intent
 * loads the test's questions into a Success state, and answer intents track a single selected
 * answer id. A submit intent sends that selection while looking up the language, then turns the
 * paired result into a test or per-question outcome effect. Both network flows show a loading
 * effect while loading and a toast on error. Submitting does nothing until a Success state exists,
 * so a question load must succeed first.
 */
package com.torberex.presentation.mypage.screen.language.test

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.test.TestState
import com.torberex.domain.usecase.language.GetLanguageByIdAtFlowUseCase
import com.torberex.domain.usecase.test.AnswerLanguageTestUseCase
import com.torberex.domain.usecase.test.GetLanguageTestQuestionUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ApplyLanguageTest
import com.torberex.presentation.common.model.Failed
import com.torberex.presentation.common.model.Idle
import com.torberex.presentation.common.model.InProgress
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LanguageTestViewModel @Inject constructor(
    private val getLanguageByIdAtFlowUseCase: GetLanguageByIdAtFlowUseCase,
    private val getLanguageTestQuestionUseCase: GetLanguageTestQuestionUseCase,
    private val answerLanguageTestUseCase: AnswerLanguageTestUseCase,
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<LanguageTestIntent, LanguageTestState, LanguageTestEffect>() {

    companion object {
        private const val KEY_LANGUAGE_ID = "language_id"
        private const val KEY_LANGUAGE_TEST_STATE = "language_test_state"
    }

    /**
     * Falls back to -1 when the handle has no id, and that -1 is passed into the dialog effects
     * unchanged.
     */
    private val languageId: Int
        get() = savedStateHandle[KEY_LANGUAGE_ID] ?: -1

    /**
     * Re-reads the handle on every access and returns a fresh ApplyLanguageTest when the key is
     * absent, so each use in init performs its own lookup.
     */
    private val languageTestState: ApplyLanguageTest
        get() = savedStateHandle[KEY_LANGUAGE_TEST_STATE] ?: ApplyLanguageTest()

    /**
     * The screen stays in Loading until loadQuestion receives a usable Success.
     */
    override fun createInitialState(): LanguageTestState.Loading = LanguageTestState.Loading

    init {
        // The when has no else branch, so it compiles only while Failed, InProgress and Idle cover
        // every applyTestState type.
        val dialogEffect = when (val applyTestState = languageTestState.applyTestState) {
            is Failed
            -> {
                LanguageTestEffect.ShowTestFailedDialog(
                    applyTestState.hour,
                    applyTestState.minutes
                )
            }

            is InProgress
            -> {
                LanguageTestEffect.ShowTestInProgressDialog(
                    languageId,
                    languageTestState.testId
                )
            }

            is Idle
            -> {
                LanguageTestEffect.ShowTestStartDialog(
                    languageId,
                    languageTestState.testId
                )
            }
        }
        // The effect is chosen before the lambda, so the branch runs once during construction
        // rather than when the effect is consumed.
        setEffect { dialogEffect }
    }

    override suspend fun processIntent(intent: LanguageTestIntent) {
        when (intent) {
            is LanguageTestIntent.LanguageTestStartClicked -> {
                loadQuestion(intent.languageId, intent.testId)
            }

            is LanguageTestIntent.AnswerClicked -> {
                answerClicked(intent.answerId, intent.isChecked)
            }

            LanguageTestIntent.SubmitClicked -> {
                submitAnswer()
            }
        }
    }

    private fun loadQuestion(languageId: Int, testId: Long) {
        viewModelScope.launch {
            // Loading emissions switch the loading effect on, and any Success or Error emission
            // switches it off again.
            getLanguageTestQuestionUseCase(testId)
                .asResult()
                .onEach { setLoadingEffect { it is ApiResult.Loading } }
                .collect { res ->
                    when (res) {
                        is ApiResult.Error -> {
                            // Uses the LangSet "disconnect_interval" text when the exception is
                            // not a base exception or has no message.
                            setToastEffect {
                                res.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet["disconnect_interval"]
                            }
                        }

                        ApiResult.Loading -> {}

                        is ApiResult.Success -> {
                            // A test with an empty question pops the screen without setting any
                            // state, so the state remains Loading.
                            if (res.data.hasEmptyQuestion) {
                                setEffect {
                                    LanguageTestEffect.PopBackEffect
                                }
                                // Returns only from this emission's handler; collection of later
                                // emissions continues.
                                return@collect
                            }

                            res.data.run {
                                setState {
                                    // Without an in-progress question this gives questionId -1, an
                                    // empty question and no answers. testState holds one state per
                                    // question in order, and selectedId -1 means nothing is chosen
                                    // yet.
                                    LanguageTestState.Success(
                                        languageId = languageId,
                                        testId = id,
                                        questionId = inProgressQuestion?.id ?: -1,
                                        question = inProgressQuestion?.question ?: "",
                                        testState = questions.map { it.state },
                                        answerList = inProgressQuestion?.selectionList ?: emptyList(),
                                        selectedId = -1,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun answerClicked(answerId: Long, isChecked: Boolean) {
        state.value.apply {
            if (this is LanguageTestState.Success) {
                // Unchecking any answer clears the selection, even a different one: with 5
                // selected, unchecking 3 sets -1.
                setState { copy(selectedId = if (isChecked) answerId else -1) }
            }
        }
    }

    private fun submitAnswer() {
        state.value.apply {
            // Inside apply, languageId, testId, questionId and selectedId below resolve to this
            // Success state's fields, not to the ViewModel's saved languageId.
            if (this !is LanguageTestState.Success) return

            viewModelScope.launch {
                // combine emits only after both flows have produced a value, then again on each
                // later value from either flow, so each such emission sends another outcome
                // effect.
                combine(
                    getLanguageByIdAtFlowUseCase(languageId),
                    answerLanguageTestUseCase(
                        AnswerLanguageTestUseCase.Params(
                            testId,
                            questionId,
                            selectedId
                        )
                    )
                ) { language, test ->
                    language to test
                }.asResult()
                    .onEach { setLoadingEffect { it is ApiResult.Loading } }
                    .collect { res ->
                        when (res) {
                            is ApiResult.Error -> {
                                setToastEffect {
                                    res.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet["disconnect_interval"]
                                }
                            }

                            ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                res.data.let { (language, test) ->
                                    setEffect {
                                        // The overall test state decides first: Passed carries the
                                        // language origin (empty when the language is null), and
                                        // Failed ends the test. InProgress defers to the answered
                                        // question's own state.
                                        when (test.test.state) {
                                            TestState.Passed -> {
                                                LanguageTestEffect.TestPassedEffect(language?.origin.orEmpty())
                                            }

                                            TestState.Failed -> {
                                                LanguageTestEffect.TestFailedEffect
                                            }

                                            TestState.InProgress -> {
                                                // Any question state other than Passed, including
                                                // InProgress, is reported as a failed question.
                                                when (test.state) {
                                                    TestState.Passed -> {
                                                        LanguageTestEffect.QuestionPassedEffect(
                                                            languageId,
                                                            testId
                                                        )
                                                    }

                                                    else -> {
                                                        LanguageTestEffect.QuestionFailedEffect(
                                                            languageId,
                                                            testId
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
