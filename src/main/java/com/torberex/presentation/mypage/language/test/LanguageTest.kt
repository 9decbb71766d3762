/*
 * Runs one language test on screen. On creation it dispatches a Load action for the test id from
 * the navigation args, then draws each state it receives: the question title, a status bar of
 * per-question states, the answer list and whether submit is enabled. Effects arrive one at a time
 * and turn into dialogs or navigation. User input goes back as actions: picking an answer sends
 * Select, the submit button sends Submit, and the start, continue and next dialog buttons send
 * Answer with the test id and the answer id carried by that effect.
 */
package com.torberex.presentation.mypage.language.test

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogAlign
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.DialogButtonLineType
import com.torberex.design.system.DialogButtonSize
import com.torberex.design.system.alertDialogSpec
import com.torberex.domain.model.test.TestState
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.format
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.ext.setToolbar
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.R
import com.torberex.design.resource.R as DesignR
import dialog.showDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.LanguageTestBinding
import databinding.ToolbarLayoutBinding
import javax.inject.Inject
import model.AnswerItem

@AndroidEntryPoint
class LanguageTest :
    MVIFragment<LanguageTestBinding, LanguageTestAction, LanguageTestState, LanguageTestEffect>(
        LanguageTestBinding::inflate
    ) {
    override val viewModel: LanguageTestViewModel by viewModels()
    /**
     * The test id from these args is used both for the initial Load and for every Answer action
     * sent from a dialog.
     */
    private val args by navArgs<LanguageTestArgs>()

    /**
     * Used only to post TestStateChanged when a ShowMessage effect arrives.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Assigned in inflateToolbar during initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutLanguageTestToolbar: ToolbarLayoutBinding

    override fun initView() = binding {
        inflateToolbar(container)

        submitButton.text = LangSet["submit_2"]
        // Selecting an answer only reports it; the highlighted answer is redrawn from selectedId
        // in the next state, not set here.
        answerView.setOnAnswerListener(OnTestItemAnswerListener {
            sendAction(LanguageTestAction.Select(it))
        })
        submitButton.setOnClickListener { sendAction(LanguageTestAction.Submit) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load is dispatched from onCreate rather than initView, tying it to the fragment's
        // creation instead of the view setup.
        dispatchAction(LanguageTestAction.Load(args.testId))
    }

    override val title: String = ""

    private fun inflateToolbar(container: ViewGroup) {
        // The toolbar is inflated against container for layout params but not attached to it;
        // setToolbar takes over placing its root.
        layoutLanguageTestToolbar = ToolbarLayoutBinding.inflate(layoutInflater, container, false)
        setToolbar(layoutLanguageTestToolbar.root)
    }

    override fun processState(state: LanguageTestState) = binding {
        // When question is null the title text is left as it was, not cleared.
        state.question?.let {
            questionTitle.text = LangSet[it.stringKey]
        }

        renderStatusBar(state.stateList)
        renderAnswer(state.answerList, state.selectedId)
        // Submit is enabled only when the current question is IN_PROGRESS and an answer is
        // selected. For example, selectedId 0 disables it, and so does a null question, because
        // null never equals IN_PROGRESS.
        submitButton.isEnabled =
            state.question?.state == TestState.IN_PROGRESS && state.selectedId > 0
    }

    private fun renderStatusBar(testState: List<TestState>) = binding {
        stateView.updateStateList(testState)
    }

    private fun renderAnswer(answerList: List<AnswerItem?>, selectedId: Long) = binding {
        // The list is passed to updateAnswerList even when empty, so the view's contents stay in
        // step with state while hidden.
        answerView.isVisible = answerList.isNotEmpty()
        answerView.updateAnswerList(answerList, selectedId)
    }

    override fun processEffect(effect: LanguageTestEffect) {
        when (effect) {
            is LanguageTestEffect.ShowMessage -> with(eventBus) {
                // The event is posted before the dialog opens, so subscribers learn the test state
                // changed even if the dialog is never confirmed.
                post(EventBusEvent.Test.TestStateChanged)
                navigateTo(
                    LanguageTestDirections.actionToAlertDialog(
                        alertDialogSpec {
                            message = effect.message
                            positiveClickListener = DialogButtonClickListener {
                                // Confirming the result message leaves the test for the my_page
                                // destination instead of popping back one screen.
                                navigate(R.id.my_page, true)
                            }
                        }
                    )
                )
            }
            LanguageTestEffect.Close -> {
                popBackStack()
            }
            // Not cancelable, so the only way out is the confirm button, which pops back.
            LanguageTestEffect.TestFailed -> {
                showDialog(
                    alertDialogSpec {
                        icon = DesignR.drawable.ic_test_fail
                        title = LangSet["too_bad_title"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["test_fail_msg"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["confirm"]
                        positiveClickListener = DialogButtonClickListener {
                            popBackStack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.TimeLeft -> {
                showDialog(
                    alertDialogSpec {
                        // The message is the 24-hour notice, a line break, then the remaining time
                        // in parentheses. For example, with hours 3 and minutes 15 it reads
                        // check_24_msg, newline, "(", remain_time, the x_hours text formatted with
                        // "3", the x_minutes text formatted with "15", ")", with single spaces
                        // between the parts.
                        message =
                            LangSet["check_24_msg"] +
                                    "\n(" + LangSet["remain_time"] + " " +
                                    LangSet["x_hours"].format(effect.hours.toString()) + " " +
                                    LangSet["x_minutes"].format(effect.minutes.toString()) + ")"
                        positiveText = LangSet["confirm"]
                        positiveClickListener = DialogButtonClickListener {
                            popBackStack()
                        }
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.StartTest -> {
                // Copied into a local so the click listener below sends the answer id that came
                // with this effect.
                val answerId = effect.answerId
                showDialog(
                    alertDialogSpec {
                        icon = DesignR.drawable.ic_test_guide
                        title = LangSet["how_test"]
                        titleAlign = DialogAlign.CENTER
                        // The two message parts are joined with no separator between them.
                        message = "${LangSet["rq_pass_test_msg_one"]}${LangSet["rq_pass_test_msg_two"]}"
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["start"]
                        positiveClickListener = DialogButtonClickListener {
                            // Starting the test sends the first Answer. The result comes back as a
                            // new effect, such as CorrectAnswer, WrongAnswer, ShowMessage or
                            // TestFailed.
                            sendAction(LanguageTestAction.Answer(args.testId, answerId))
                        }
                        negativeText = LangSet["exit"]
                        negativeClickListener = DialogButtonClickListener {
                            popBackStack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.ContinueTest -> {
                val answerId = effect.answerId
                // Same flow as StartTest, but the guide shows only the second requirement message
                // and the buttons read continue and later.
                showDialog(
                    alertDialogSpec {
                        icon = DesignR.drawable.ic_test_guide
                        title = LangSet["continue_test_msg"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["rq_pass_test_msg_two"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["continue_test"]
                        positiveClickListener = DialogButtonClickListener {
                            sendAction(LanguageTestAction.Answer(args.testId, answerId))
                        }
                        negativeText = LangSet["later"]
                        negativeClickListener = DialogButtonClickListener {
                            popBackStack()
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.WrongAnswer -> {
                val answerId = effect.answerId
                // There is no negative button and the dialog is not cancelable, so the user can
                // only move on to the next question with this answer id.
                showDialog(
                    alertDialogSpec {
                        icon = DesignR.drawable.ic_answer_wrong
                        title = LangSet["wrong_answer"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["proceed_next_q"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["next"]
                        positiveClickListener = DialogButtonClickListener {
                            sendAction(LanguageTestAction.Answer(args.testId, answerId))
                        }
                        buttonLineType = DialogButtonLineType.MULTI_LINE
                        buttonSize = DialogButtonSize.MATCH_PARENT
                        cancelable = false
                    }
                )
            }
            is LanguageTestEffect.CorrectAnswer -> {
                val answerId = effect.answerId
                // Identical to WrongAnswer apart from the icon and title, so both results advance
                // the test the same way.
                showDialog(
                    alertDialogSpec {
                        icon = DesignR.drawable.ic_answer_correct
                        title = LangSet["correct_answer"]
                        titleAlign = DialogAlign.CENTER
                        message = LangSet["proceed_next_q"]
                        messageAlign = DialogAlign.CENTER
                        positiveText = LangSet["next"]
                        positiveClickListener = DialogButtonClickListener {
                            sendAction(LanguageTestAction.Answer(args.testId, answerId))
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
