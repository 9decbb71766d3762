/*
 * Runs a language test screen: it applies for a test, loads its questions, sends answers and
 * reports results. The UI calls methods on eventHandler, each of which starts a coroutine with
 * launch, waits for a use case wrapped in bg and then writes private MutableLiveData fields.
 * viewState exposes those fields as read-only LiveData, and exposes views of testData derived
 * through the private mapper classes. testData is the shared state: loadQuestion sets it, and
 * submitAnswer reads it, changes it and sets it again. submitAnswer does nothing until
 * loadQuestion has stored a test.
 */
package com.torberex.app.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.torberex.app.base.BaseViewModel
import com.torberex.app.data.Database
import com.torberex.app.event.Event
import com.torberex.app.ext.bg
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.usecase.profile.AnswerLanguageTestUseCase
import com.torberex.app.usecase.profile.ApplyLanguageTestUseCase
import com.torberex.app.usecase.profile.GetLanguageTestQuestionUseCase
import com.torberex.app.usecase.request.AssignMoreRequestUseCase
import com.torberex.entity.AlertDialogSpec
import com.torberex.entity.profile.LanguageTest
import com.torberex.entity.profile.LanguageTestApply
import com.torberex.entity.profile.LanguageTestSelection

class LanguageTestViewModel(
    private val applyLanguageTestUseCase: ApplyLanguageTestUseCase,
    private val getLanguageTestQuestionUseCase: GetLanguageTestQuestionUseCase,
    private val answerLanguageTestUseCase: AnswerLanguageTestUseCase,
    private val assignMoreRequestUseCase: AssignMoreRequestUseCase,
    private val langListRepository: Database
) : BaseViewModel() {

    /**
     * Localized texts are read once, when the view model is built, and are used only to build the
     * dialog for a failed apply.
     */
    private val checkMessage = LangSet.get("check_24_msg")
    private val remainTimeText = LangSet.get("remain_time")
    private val hoursText = LangSet.get("x_hours")
    private val minutesText = LangSet.get("x_minutes")
    private val confirmText = LangSet.get("confirm")

    /**
     * Holds the current test; progressText, statuses, contentText and selections are all
     * recomputed from it each time it is set.
     */
    private val testData = MutableLiveData<LanguageTest>()

    private val dialogEvent = MutableLiveData<Event<AlertDialogSpec>>()

    private val finishEvent = MutableLiveData<Event<Unit>>()

    private val applyEvent = MutableLiveData<Event<LanguageTestApply>>()

    private val answerEvent = MutableLiveData<Event<AnswerResult>>()

    private val processing = MutableLiveData<Boolean>()

    /**
     * Starts as true so loading shows before the first question arrives; only a successful
     * loadQuestion sets it to false.
     */
    private val loadingVisible = MutableLiveData(true)

    private val inputVisible = MutableLiveData<Boolean>()

    private val progressVisible = MutableLiveData<Boolean>()

    val eventHandler: LanguageTestEventHandler = object : LanguageTestEventHandler {
        override fun getOrigin(langCode: Int) = langListRepository.get(langCode).origin

        override fun setProcessing(value: Boolean) {
            processing.value = value
        }

        override fun loadQuestion(testId: Long) {
            launch {
                val test = fetchQuestion(testId)
                // A test without questions ends the screen; testData and the visibility flags are
                // left unchanged, so loading stays visible.
                if (test.hasNoQuestions()) {
                    finishEvent.value = Event(Unit)
                    return@launch
                }
                testData.value = test
                processing.value = false
                loadingVisible.value = false

                inputVisible.value = true
                progressVisible.value = true
            }
        }

        override fun submitAnswer(index: Int) {
            // An answer is silently ignored when no test is loaded, no question is in progress, or
            // the index is out of range; for example, index 4 with 4 selections makes getOrNull
            // return null.
            val test = testData.value ?: return
            val question = test.inProgressQuestion ?: return
            val selection = question.selections.getOrNull(index) ?: return
            val answerLanguageTest = AnswerLanguageTestUseCase.Params(test.id, question.id, selection.id)
            launch {
                val submitResult = answerQuestion(answerLanguageTest)
                // The server's test status is copied onto the local test before the checks below
                // read the test.
                test.status = submitResult.test.status
                val currentQuestion = test.inProgressQuestion
                currentQuestion?.apply {
                    status = submitResult.status
                    // The outcome of the whole test takes priority: once the test is done, the
                    // event is TEST_SUCCESS or TEST_FAIL, and only otherwise does the question's
                    // own isPassed choose CORRECT or INCORRECT.
                    val answerResult = if (test.isDone) {
                        if (test.isPassed) AnswerResult.TEST_SUCCESS
                        else AnswerResult.TEST_FAIL
                    } else {
                        if (isPassed) AnswerResult.CORRECT
                        else AnswerResult.INCORRECT
                    }
                    answerEvent.value = Event(answerResult)
                }
                // The same changed object is set again so that observers and the mappers run
                // again; this happens even when no question was in progress and no answerEvent was
                // sent.
                testData.value = test
            }
        }

        override fun applyTest(langCode: Int) {
            launch {
                val result = applyLanguageTest(langCode)
                // A failed apply shows a blocking dialog with the remaining wait time instead of
                // sending applyEvent.
                if (result.isFailed) {
                    // Fill the %%1 placeholder of the localized texts with the remaining time
                    val hours = hoursText.replace("%%1", "${result.remainHour}")
                    val minutes = minutesText.replace("%%1", "${result.remainMinute}")
                    val dialogSpec = AlertDialogSpec.Builder().apply {
                        // With remainHour 5 and remainMinute 20, the second line reads the
                        // remain-time text, then the hours text holding 5, then the minutes text
                        // holding 20, separated by spaces.
                        message("$checkMessage\n$remainTimeText $hours $minutes")
                        positiveText(confirmText)
                        positiveClicked { finishEvent.value = Event(Unit) }
                        // Because the dialog cannot be cancelled, confirming it is the only way
                        // out, and confirming sends finishEvent.
                        cancelable(false)
                    }.build()
                    dialogEvent.value = Event(dialogSpec)
                    return@launch
                }
                // A successful apply result goes to the view unchanged.
                applyEvent.value = Event(result)
            }
        }

        override fun assignRequest() {
            // The use case result is discarded, and no LiveData changes afterwards.
            launch { assignMoreRequest() }
        }
    }

    val viewState: LanguageTestViewState = object : LanguageTestViewState {
        // Each mapped LiveData applies its mapper to every new value of testData.
        override val progressText: LiveData<String> = testData.map(ProgressTextMapper())

        override val statuses: LiveData<List<String>> = testData.map(StatusListMapper())

        override val contentText: LiveData<String> = testData.map(ContentTextMapper())

        override val selections: LiveData<List<LanguageTestSelection>> = testData.map(SelectionListMapper())

        // The getters return the private mutable fields typed as LiveData, so observers can read
        // the values but cannot set them.
        override val dialogEvent: LiveData<Event<AlertDialogSpec>>
            get() = this@LanguageTestViewModel.dialogEvent

        override val finishEvent: LiveData<Event<Unit>>
            get() = this@LanguageTestViewModel.finishEvent

        override val applyEvent: LiveData<Event<LanguageTestApply>>
            get() = this@LanguageTestViewModel.applyEvent

        override val answerEvent: LiveData<Event<AnswerResult>>
            get() = this@LanguageTestViewModel.answerEvent

        override val processing: LiveData<Boolean>
            get() = this@LanguageTestViewModel.processing

        override val loadingVisible: LiveData<Boolean>
            get() = this@LanguageTestViewModel.loadingVisible

        override val inputVisible: LiveData<Boolean>
            get() = this@LanguageTestViewModel.inputVisible

        override val progressVisible: LiveData<Boolean>
            get() = this@LanguageTestViewModel.progressVisible
    }

    /**
     * Each helper runs one use case inside bg and suspends until it returns; callers use them only
     * from within launch.
     */
    private suspend fun assignMoreRequest() =
            bg { assignMoreRequestUseCase.execute(Unit) }

    private suspend fun applyLanguageTest(
            langCode: Int
    ) = bg { applyLanguageTestUseCase.execute(langCode) }

    private suspend fun fetchQuestion(
            testId: Long
    ) = bg { getLanguageTestQuestionUseCase.execute(testId) }

    private suspend fun answerQuestion(
            answerParams: AnswerLanguageTestUseCase.Params
    ) = bg { answerLanguageTestUseCase.execute(answerParams) }

    /**
     * Read-only state and one-shot events that the screen observes.
     */
    interface LanguageTestViewState {
        val finishEvent: LiveData<Event<Unit>>
        val dialogEvent: LiveData<Event<AlertDialogSpec>>
        val processing: LiveData<Boolean>
        val answerEvent: LiveData<Event<AnswerResult>>
        val applyEvent: LiveData<Event<LanguageTestApply>>
        val loadingVisible: LiveData<Boolean>
        val inputVisible: LiveData<Boolean>
        val progressVisible: LiveData<Boolean>
        val progressText: LiveData<String>
        val statuses: LiveData<List<String>>
        val contentText: LiveData<String>
        val selections: LiveData<List<LanguageTestSelection>>
    }

    /**
     * Actions the screen calls; getOrigin reads the origin of a language code directly from the
     * database, with no coroutine.
     */
    interface LanguageTestEventHandler {
        fun setProcessing(value: Boolean)
        fun loadQuestion(testId: Long)
        fun submitAnswer(index: Int)
        fun applyTest(langCode: Int)
        fun assignRequest()
        fun getOrigin(langCode: Int): String?
    }

    /**
     * Result of one answer: the TEST_ values are used once the test is done, CORRECT and INCORRECT
     * while it is still running.
     */
    enum class AnswerResult {
        TEST_SUCCESS,
        TEST_FAIL,
        CORRECT,
        INCORRECT
    }
}

private class ProgressTextMapper : kotlin.jvm.functions.Function1<LanguageTest, String> {
    override fun invoke(test: LanguageTest): String {
        // An index of -1 means no question is in progress, which gives empty text; otherwise the
        // number is shown 1-based, so index 2 of 10 questions gives "3 / 10".
        if (test.inProgressIndex == -1) return ""
        return String.format("%d / %d", test.inProgressIndex + 1, test.questions.size)
    }
}

private class StatusListMapper : kotlin.jvm.functions.Function1<LanguageTest, List<String>> {
    /**
     * Produces one status string per question, in the order of the questions.
     */
    override fun invoke(test: LanguageTest) = test.questions.map { it.status }
}

private class ContentTextMapper : kotlin.jvm.functions.Function1<LanguageTest, String> {
    /**
     * Gives empty text when no question is in progress.
     */
    override fun invoke(test: LanguageTest): String = test.inProgressQuestion?.content ?: ""
}

private class SelectionListMapper : kotlin.jvm.functions.Function1<LanguageTest, List<LanguageTestSelection>> {
    /**
     * An empty list when no question is in progress clears any selections shown before.
     */
    override fun invoke(test: LanguageTest): List<LanguageTestSelection> =
            test.inProgressQuestion?.selections ?: emptyList()
}
