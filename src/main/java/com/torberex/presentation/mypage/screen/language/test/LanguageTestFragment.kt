/*
 * Runs a language test screen as an MVI view: answer toggles and the submit tap become intents
 * sent to the view model. Each emitted state is drawn into the loading views, the question, the
 * counter, the status bar, the answer list and the submit button. One-shot effects open dialogs or
 * navigate away. Start, resume and next-question dialogs all send LanguageTestStartClicked with
 * the test and language ids carried by the effect. Exit, later and confirm buttons pop back. A
 * passed test first publishes a language-change event and then navigates to a pass dialog.
 */
package com.torberex.presentation.mypage.screen.language.test

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.design.resource.R
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogAlign
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.DialogButtonLineType
import com.torberex.design.system.DialogButtonSize
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.test.LanguageTestSelectionEntity
import com.torberex.domain.model.test.TestState
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.FragmentLanguageTestBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_LanguageTestFragment as the real superclass, built on MVIFragment, and it
 * performs the field injection for eventBus.
 */
@AndroidEntryPoint(MVIFragment::class)
class LanguageTestFragment :
    Hilt_LanguageTestFragment<
            FragmentLanguageTestBinding,
            LanguageTestIntent,
            LanguageTestState,
            LanguageTestEffect>(FragmentLanguageTestBinding::inflate) {

    /**
     * Injected field read only when a TestPassedEffect arrives, to announce that the user's
     * language information changed.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and keeps the test state.
     */
    override val viewModel: LanguageTestViewModel by viewModels()

    /**
     * Registers listeners once per view. Selection handling is left to the view model, which sends
     * the chosen id back in state.
     */
    override fun initView() {
        binding {
            btnSubmit.text = LangSet["submit_2"]

            // Every toggle is reported with its answer id and its new checked flag, whether the
            // answer was selected or cleared.
            layoutAnswer.onSelectedChangedListener { id, isSelected ->
                setIntent(LanguageTestIntent.AnswerClicked(
                    answerId = id, isChecked = isSelected
                ))
            }

            btnSubmit.setOnClickListener {
                setIntent(LanguageTestIntent.SubmitClicked)
            }
        }
    }

    /**
     * Called for each new state. Loading views are updated first, so every state variant, not only
     * Success, shows or hides them.
     */
    override fun processState(state: LanguageTestState) {
        renderInitializeState(state)
        binding {
            // The back handler is set again on every state. Each call replaces the previous
            // listener, so back navigation works in all states.
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }

            // The question group is shown only for Success, so Loading and other states never show
            // leftover question content.
            groupTest.isVisible = state is LanguageTestState.Success

            // Any state other than Success hides the submit button, so no submission can be made
            // while no question is displayed.
            when (state) {
                is LanguageTestState.Success -> {
                    tvQuestion.text = state.question
                    tvTestCount.text = state.testCountText
                    renderStatusBar(state.testState)
                    renderAnswer(state.answerList, state.selectedId)
                    btnSubmit.isVisible = true
                    // In Success the button stays visible but follows the state flag, so it can
                    // appear disabled instead of disappearing.
                    btnSubmit.isEnabled = state.enableSubmitButton
                }

                else -> btnSubmit.isVisible = false
            }
        }
    }

    private fun renderInitializeState(state: LanguageTestState) {
        binding {
            // The progress bar and its group both depend only on Loading, so they disappear
            // together once any other state arrives.
            pbLoading.isVisible = state is LanguageTestState.Loading
            groupLoading.isVisible = state is LanguageTestState.Loading
        }
    }

    private fun renderStatusBar(testState: List<TestState>) {
        binding {
            // Receives the complete per-question state list on every Success render.
            layoutStatus.addStatus(testState)
        }
    }

    private fun renderAnswer(
        answerList: List<LanguageTestSelectionEntity>,
        selectedId: Long
    ) {
        binding {
            // The selected id is passed along with the list so the layout can mark the chosen
            // answer.
            layoutAnswer.setItem(answerList, selectedId)
        }
    }

    /**
     * Each effect is handled once as it arrives. The dialogs below set cancelable to false, so
     * they close only through their own buttons.
     */
    override fun processEffect(effect: LanguageTestEffect) {
        when (effect) {
            is LanguageTestEffect.ShowTestStartDialog -> {
                showAlert(
                    build {
                        illustrationImage = R.drawable.ic_illust_dialog_level_start
                        title = LangSet["how_test"]
                        titleAlign = DialogAlign.CENTER
                        // Joins the two localized message parts with no separator between them.
                        message = "${LangSet["rq_pass_test_msg_one"]}${LangSet["rq_pass_test_msg_two"]}"
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["start"]
                        positiveClicked = DialogButtonClickListener {
                            // Starting the test reuses the test and language ids carried by this
                            // effect.
                            setIntent(
                                LanguageTestIntent.LanguageTestStartClicked(
                                    testId = effect.testId,
                                    languageId = effect.languageId
                                )
                            )
                        }
                        negativeText = LangSet["exit"]
                        negativeClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }

            is LanguageTestEffect.ShowTestInProgressDialog -> {
                showAlert(
                    build {
                        illustrationImage = R.drawable.ic_illust_dialog_level_start
                        title = LangSet["continue_test_msg"]
                        titleAlign = DialogAlign.CENTER
                        // The resume dialog shows only the second part of the start message.
                        message = LangSet["rq_pass_test_msg_two"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["continue_test"]
                        positiveClicked = DialogButtonClickListener {
                            setIntent(
                                LanguageTestIntent.LanguageTestStartClicked(
                                    testId = effect.testId,
                                    languageId = effect.languageId
                                )
                            )
                        }
                        negativeText = LangSet["later"]
                        negativeClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }

            is LanguageTestEffect.ShowTestFailedDialog -> {
                showAlert(
                    build {
                        // Builds the message from the check text, a newline and the remaining time
                        // in parentheses. For example, hour 3 and minutes 15 fill the x_hours and
                        // x_minutes templates with 3 and 15 through replaceLangSet.
                        message =
                            "${LangSet["check_24_msg"]}\n(${LangSet["remain_time"]} ${
                                LangSet["x_hours"].replaceLangSet(effect.hour.toString())
                            } ${LangSet["x_minutes"].replaceLangSet(effect.minutes.toString())})"
                        positiveText = LangSet["confirm"]
                        positiveClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                        cancelable = false
                    }
                )
            }

            // Leaves the screen without showing any dialog.
            LanguageTestEffect.PopBackEffect -> navPopBack()

            is LanguageTestEffect.TestPassedEffect -> {
                // Published before navigating away, so subscribers learn of the change even though
                // this screen is about to close.
                eventBus.publishEvent(Event.UserInfo.UsingLanguageChanged)
                // The builder is not shown here. It is passed as the spec argument to the pass
                // dialog destination, carrying the language text and the button action.
                val builder = build {
                    message = effect.languageOrigin
                    positiveClicked = DialogButtonClickListener {
                        // Pops back to languageTest with inclusive set to true, which removes both
                        // the pass dialog and this test screen.
                        navPopBack(com.torberex.presentation.mypage.R.id.languageTest, true)
                    }
                }
                navigate(
                    LanguageTestFragmentDirections.actionLanguageTestToLanguageLevelPassDialog(
                        spec = builder
                    )
                )
            }

            // Covers failing the whole test. Its only button leaves the screen.
            LanguageTestEffect.TestFailedEffect -> {
                showAlert(
                    build {
                        illustrationImage = R.drawable.ic_illust_dialog_level_nonpass
                        title = LangSet["too_bad_title"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["test_fail_msg"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["confirm"]
                        positiveClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.QuestionPassedEffect -> {
                // Shown after a correct answer. Its only button continues the test by requesting
                // the next question with the same ids.
                showAlert(
                    build {
                        illustrationImage = R.drawable.ic_illust_dialog_level_correct
                        title = LangSet["correct_answer"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["proceed_next_q"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["next"]
                        positiveClicked = DialogButtonClickListener {
                            setIntent(
                                LanguageTestIntent.LanguageTestStartClicked(
                                    testId = effect.testId,
                                    languageId = effect.languageId
                                )
                            )
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.QuestionFailedEffect -> {
                // Shown after a wrong answer. It matches the correct-answer dialog except for the
                // illustration and title, so the test continues either way.
                showAlert(
                    build {
                        illustrationImage = R.drawable.ic_illust_dialog_level_wrong
                        title = LangSet["wrong_answer"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["proceed_next_q"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["next"]
                        positiveClicked = DialogButtonClickListener {
                            setIntent(
                                LanguageTestIntent.LanguageTestStartClicked(
                                    testId = effect.testId,
                                    languageId = effect.languageId
                                )
                            )
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
        }
    }
}
