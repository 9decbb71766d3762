/*
 * Drives a screen where the user writes a translation for a request, optionally starts from a
 * machine translation, and then submits or edits it. Setup loads the request detail and the
 * machine translation list at the same time and turns them into a Loaded state. Later intents read
 * and copy that state. The bottom area works as a small state machine: Default for typing, then
 * SubmitReady, then EditTranslate or EditMemo, then SubmitReady again. Submitting edits the user's
 * existing response when there is one and creates a new one otherwise. A similarity error offers a
 * confirm step that sends the same data again with validation turned off.
 */
package com.torberex.presentation.lite.participation.translate

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.model.lite.UserTranslateResult
import com.torberex.domain.usecase.lite.EditTranslationUseCase
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase
import com.torberex.domain.usecase.lite.SubmitTranslationUseCase
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.toContentUiModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Every handler except the back-press pair returns without effect until refresh has replaced the
 * initial Loading state with Loaded.
 */
@HiltViewModel
class TranslationSubmissionViewModel @Inject constructor(
    private val getTranslateRequestDetailUseCase: GetTranslateRequestDetailUseCase,
    private val getMachineTranslateListUseCase: GetMachineTranslateListUseCase,
    private val recommendMtpeUseCase: RecommendMtpeUseCase,
    val submitTranslationUseCase: SubmitTranslationUseCase,
    val editTranslationUseCase: EditTranslationUseCase
) : MVIViewModel<TranslationSubmissionIntent, TranslationSubmissionState, TranslationSubmissionEffect>() {

    override fun createInitialState() = TranslationSubmissionState.Loading

    /**
     * Routes each intent to exactly one handler. The Setup intent must come first, because the
     * other handlers work only on a Loaded state.
     */
    override suspend fun processIntent(intent: TranslationSubmissionIntent) {
        when (intent) {
            is TranslationSubmissionIntent.Setup -> refresh(intent.id, intent.mtId)
            TranslationSubmissionIntent.MachineTranslateHeaderClicked -> expandMachineTranslateHeader()
            TranslationSubmissionIntent.CloseMachineTranslateClicked -> collapseMachineTranslate()
            is TranslationSubmissionIntent.MachineTranslateLikeClicked -> recommendMachineTranslate(intent.mtResult)
            is TranslationSubmissionIntent.UseMachineTranslationClicked ->
                showUsingMpteConfirmDialog(intent.mtId)
            is TranslationSubmissionIntent.UsingMpteConfirmButtonClicked ->
                applySelectedMpteToInput(intent.mtId)
            is TranslationSubmissionIntent.InputTextChange -> updateTranslateInput(intent.text)
            TranslationSubmissionIntent.InputConfirmButtonClicked -> updateBottomLayoutState()
            TranslationSubmissionIntent.EditTranslationClicked -> clickEditTranslation()
            TranslationSubmissionIntent.EditMemoClicked -> clickEditMemo()
            TranslationSubmissionIntent.SubmitButtonClicked -> submit()
            TranslationSubmissionIntent.ConfirmTranslateSimilaritySubmitClicked -> clickConfirmTranslateSimilaritySubmit()
            TranslationSubmissionIntent.BackPressedClicked -> clickBackPressed()
            TranslationSubmissionIntent.PopBackConfirm -> clickConfirmPopBack()
        }
    }

    /**
     * Builds the whole Loaded state from scratch, so any input, expansion or selected machine
     * translation from before is reset.
     */
    private suspend fun refresh(id: Long, mtId: Long) {
        val currentState = state.value

        // Both requests are started before either is awaited, so they run at the same time. A
        // Failure is thrown inside its async block and comes back out at await, so setState below
        // is never reached.
        val detail = getTranslateDetailAsync(id)
        val machineTranslatesDeferred = getMachineTranslateAsync(id)

        val detailValue = detail.await()
        // The list is ordered by likeCount, highest first; for example, counts 2, 5 and 0 become
        // 5, 2 and 0.
        val machineTranslateResults = with(machineTranslatesDeferred.await()) {
            map { model -> MachineTranslateResultUiModel.from(model, false) }
            .sortedByDescending { it.likeCount }
        }
        val headerUiModel = LayoutHeaderUiModel(
            userId = detailValue.userId,
            status = detailValue.status,
            resultSize = detailValue.userTranslateList.list.size,
            fromLanguage = detailValue.languagePair.from,
            toLanguage = detailValue.languagePair.to,
            createDate = DateUtils.getLocalizedAgoTimeString(detailValue.createTime),
            isLongText = false,
            isTextTranslation = true,
            isProofread = false,
            relatedField = detailValue.fieldName,
            isSecret = detailValue.isSecret,
            pointTag = litePointTag(detailValue.points)
        )

        setState {
            val myContent = findMyContent(detailValue)
            TranslationSubmissionState.Loaded(
                id = id,
                headerState = headerUiModel,
                toLangId = detailValue.languagePair.to.id,
                myResponseId = myContent?.id,
                contentState = detailValue.toContentUiModel(),
                memo = detailValue.memo,
                inputTranslate = "",
                machineTranslateList = machineTranslateResults,
                hasExpandMachineTranslate = false,
                selectedMachineTranslateType = null,
                isLoading = false,
                bottomLayoutState = if (myContent != null) {
                    // The user already has a response, so the bottom area opens ready to submit
                    // with that text. A missing memo becomes "". Because myResponseId is set,
                    // submit then takes the edit path.
                    BottomLayoutState.SubmitReady(myContent.content, myContent.memo ?: "")
                } else {
                    BottomLayoutState.Default("")
                }
            )
        }

        // Must run after setState, because the dialog looks up mtId in the Loaded state's machine
        // translation list. A value of -1 shows no dialog.
        showUsingMpteConfirmDialog(mtId)
    }

    /**
     * Returns the first entry in the response list whose user is marked as the current user, or
     * null when there is none.
     */
    fun findMyContent(model: TranslateRequestDetail) : UserTranslateResult? {
        return model.userTranslateList.list.find { translate ->
            translate.user.isMe
        }
    }

    /**
     * Unwraps the Result so the caller gets the detail itself or an exception at await.
     */
    private suspend fun getTranslateDetailAsync(id: Long) = async {
        when(val result = getTranslateRequestDetailUseCase(GetTranslateRequestDetailUseCase.Params(id))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    suspend fun getMachineTranslateAsync(id: Long) = async {
        when(val result = getMachineTranslateListUseCase(GetMachineTranslateListUseCase.Params(id))) {
            is Result.Success -> result.data.list
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Toggles the expanded flag rather than only opening it, so a second header tap collapses the
     * list again.
     */
    private fun expandMachineTranslateHeader() {
        val state = this.state.value
        if (state is TranslationSubmissionState.Loaded) {
            val newState = state.copy(hasExpandMachineTranslate = !state.hasExpandMachineTranslate)
            setState { newState }
        }
    }

    private fun collapseMachineTranslate() {
        val state = this.state.value
        if (state is TranslationSubmissionState.Loaded) {
            setState { state.copy(hasExpandMachineTranslate = false) }
        }
    }

    /**
     * The state is captured before the network call and given to RecommendMachineTranslateAction,
     * together with the result, once the call finishes.
     */
    private suspend fun recommendMachineTranslate(mtResult: MachineTranslateResultUiModel) {
        val currentState = state.value as? TranslationSubmissionState.Loaded ?: return
        // Only a Supported entry can be turned away here. Entries of any other type always go on
        // to the recommend call.
        if (mtResult is MachineTranslateResultUiModel.Supported && !mtResult.canRecommend) {
            setToastEffect { LangSet["already_recommended"] }
            return
        }
        val result = recommendMtpeUseCase(RecommendMtpeUseCase.Params(
            id = currentState.id,
            mtId = mtResult.id
        ))
        onCompleteSuspend(result) { RecommendMachineTranslateAction(this, currentState)(it) }
    }

    /**
     * -1 means no machine translation was chosen. Only Supported entries can open the confirm
     * dialog, and an unknown id does nothing.
     */
    private fun showUsingMpteConfirmDialog(mtId: Long) {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) {
            return
        } else if (mtId == -1L) {
            return
        }

        val mteResult = state.machineTranslateList.find {
            it.id == mtId
        }
        if (mteResult !is MachineTranslateResultUiModel.Supported) return

        // The list is collapsed before the dialog effect is emitted.
        collapseMachineTranslate()
        setEffect(ShowMpteConfirmEffect(mteResult))
    }

    /**
     * Runs after the user confirms the dialog and applies the same -1 and Supported checks as
     * showUsingMpteConfirmDialog.
     */
    private fun applySelectedMpteToInput(mtId: Long) {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) {
            return
        } else if (mtId == -1L) {
            return
        }

        val mteResult = state.machineTranslateList.find {
            it.id == mtId
        }
        if (mteResult !is MachineTranslateResultUiModel.Supported) return

        // The text goes into both inputTranslate and a fresh Default bottom state, even if the
        // bottom area was SubmitReady or in an edit mode. The type is stored so submitTranslation
        // can send it as mtType.
        val newState = state.copy(
            inputTranslate = mteResult.content,
            selectedMachineTranslateType = mteResult.type,
            bottomLayoutState = BottomLayoutState.Default(mteResult.content)
        )
        setState { newState }
        // The focus effect is emitted 100 ms later from a separate coroutine, not right after
        // setState.
        launch {
            delay(100)
            setEffect { TranslationSubmissionEffect.FocusTranslateInput }
        }
    }

    //#region => translate edit area
    private fun updateTranslateInput(text: String) {
        // Typed text goes to the field that matches the bottom mode. Default writes
        // inputTranslate, while the edit modes write into their own bottom state.
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        val newState = when(state.bottomLayoutState) {
            is BottomLayoutState.Default -> {
                state.copy(inputTranslate = text)
            }
            is BottomLayoutState.EditTranslate -> {
                state.copy(bottomLayoutState = state.bottomLayoutState.copy(translation = text))
            }
            is BottomLayoutState.EditMemo -> {
                state.copy(bottomLayoutState = state.bottomLayoutState.copy(memo = text))
            }
            is BottomLayoutState.SubmitReady -> {
                // While SubmitReady, typing is ignored and the state is left unchanged.
                state
            }
        }
        setState { newState }
    }

    /**
     * Moves the input into SubmitReady. For example, inputTranslate "Hello" in Default becomes
     * SubmitReady("Hello", "") and inputTranslate is cleared to "".
     */
    private fun updateBottomLayoutState() {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        // The keyboard is hidden in every mode, even when SubmitReady leaves the state as it is.
        setEffect { TranslationSubmissionEffect.HideKeyboard }
        val newState = when(state.bottomLayoutState) {
            is BottomLayoutState.Default -> {
                state.copy(
                    inputTranslate = "",
                    bottomLayoutState = BottomLayoutState.SubmitReady(
                        translation = state.inputTranslate,
                        memo = ""
                    )
                )
            }
            is BottomLayoutState.EditTranslate,
            is BottomLayoutState.EditMemo -> {
                // Leaving either edit mode keeps both the translation and the memo as they were
                // edited.
                state.copy(
                    bottomLayoutState = BottomLayoutState.SubmitReady(
                        translation = state.bottomLayoutState.translation,
                        memo = state.bottomLayoutState.memo
                    )
                )
            }
            is BottomLayoutState.SubmitReady -> {
                state
            }
        }
        setState { newState }
    }

    /**
     * Carries the current translation and memo into EditTranslate. Every BottomLayoutState exposes
     * both values, so this works from any mode.
     */
    private fun clickEditTranslation() {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        val newState = state.copy(
            bottomLayoutState = BottomLayoutState.EditTranslate(
                translation = state.bottomLayoutState.translation,
                memo = state.bottomLayoutState.memo
            )
        )
        setState { newState }
        setEffect { TranslationSubmissionEffect.FocusTranslateInput }
    }

    /**
     * Same as clickEditTranslation, except the bottom area opens the memo for editing.
     */
    private fun clickEditMemo() {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        val newState = state.copy(
            bottomLayoutState = BottomLayoutState.EditMemo(
                translation = state.bottomLayoutState.translation,
                memo = state.bottomLayoutState.memo
            )
        )
        setState { newState }
        setEffect { TranslationSubmissionEffect.FocusTranslateInput }
    }

    /**
     * Does nothing unless the bottom area is SubmitReady, so text still being typed or edited is
     * never sent.
     */
    private suspend fun submit() {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        if (state.bottomLayoutState !is BottomLayoutState.SubmitReady) return

        // A known response id means edit; otherwise a new response is created. With the header
        // built in refresh (isLongText false, isTextTranslation true), checkSimilarityValidation
        // is true on this first attempt.
        if (state.myResponseId != null) {
            editTranslation(EditTranslationUseCase.Params(
                reqId = state.id,
                resId = state.myResponseId ?: -1,
                translation = state.bottomLayoutState.translation,
                langId = state.toLangId,
                checkSimilarityValidation = state.headerState.isLongText || state.headerState.isTextTranslation,
                memo = state.bottomLayoutState.memo
            ))
        } else {
            submitTranslation(SubmitTranslationUseCase.Params(
                id = state.id,
                translation = state.bottomLayoutState.translation,
                memo = state.bottomLayoutState.memo,
                checkSimilarityValidation = state.headerState.isLongText || state.headerState.isTextTranslation,
                mtType = state.selectedMachineTranslateType
            ))
        }
    }

    /**
     * Runs after the user accepts the similarity warning raised by errorHandling. It sends the
     * same data as submit, but with checkSimilarityValidation set to false.
     */
    private suspend fun clickConfirmTranslateSimilaritySubmit() {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        if (state.bottomLayoutState !is BottomLayoutState.SubmitReady) return

        if (state.myResponseId != null) {
            editTranslation(EditTranslationUseCase.Params(
                reqId = state.id,
                resId = state.myResponseId ?: -1,
                translation = state.bottomLayoutState.translation,
                langId = state.toLangId,
                checkSimilarityValidation = false,
                memo = state.bottomLayoutState.memo
            ))
        } else {
            submitTranslation(SubmitTranslationUseCase.Params(
                id = state.id,
                translation = state.bottomLayoutState.translation,
                memo = state.bottomLayoutState.memo,
                checkSimilarityValidation = false,
                mtType = state.selectedMachineTranslateType
            ))
        }
    }

    /**
     * The isLoading check drops a second request while one is running. The loading flag is set
     * from the state captured before launch, so changes made in between are overwritten.
     */
    private suspend fun editTranslation(param: EditTranslationUseCase.Params) {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        if (state.isLoading) return
        launchLatest("submit") {
            setState { state.copy(isLoading = true) }
            when (val result = editTranslationUseCase(param)) {
                is Result.Success -> setEffect(EditTranslationCompleteEffect)
                is Result.Failure -> errorHandling(result.exception)
            }
        }.invokeOnCompletion { cause ->
            // Runs on success or failure. It clears isLoading on the current state, and a
            // cancelled request leaves the flag to the request that replaced it.
            if (cause is CancellationException) return@invokeOnCompletion
            val current = this.state.value
            if (current is TranslationSubmissionState.Loaded) setState { current.copy(isLoading = false) }
        }
    }

    /**
     * Works like editTranslation, but calls the submit use case and emits
     * CompleteTranslateEffectProvider on success.
     */
    private suspend fun submitTranslation(param: SubmitTranslationUseCase.Params) {
        val state = this.state.value
        if (state !is TranslationSubmissionState.Loaded) return
        if (state.isLoading) return
        launchLatest("submit") {
            setState { state.copy(isLoading = true) }
            when (val result = submitTranslationUseCase(param)) {
                is Result.Success -> setEffect(CompleteTranslateEffectProvider)
                is Result.Failure -> errorHandling(result.exception)
            }
        }.invokeOnCompletion { cause ->
            if (cause is CancellationException) return@invokeOnCompletion
            val current = this.state.value
            if (current is TranslationSubmissionState.Loaded) setState { current.copy(isLoading = false) }
        }
    }

    /**
     * A null exception, or one that asBaseExceptionOrNull does not convert, is dropped with no
     * message.
     */
    fun errorHandling(exception: Throwable?) {
        val e = exception?.asBaseExceptionOrNull() ?: return
        // Code 5501 opens the similarity warning, whose confirm leads to
        // clickConfirmTranslateSimilaritySubmit. Any other code shows its message as a toast, or
        // an empty toast when the message is null.
        if (e.code == 5501) {
            setEffect(ErrorHandlingSimilarityWarningEffect(e))
        } else {
            setToastEffect { e.message.orEmpty() }
        }
    }
    //#endregion

    private fun clickBackPressed() {
        val state = this.state.value
        // The confirm dialog appears only when the state is Loaded and hasTranslation is true.
        // While the state is Loading, back navigates at once.
        val effect = if ((state as? TranslationSubmissionState.Loaded)?.hasTranslation == true) {
            TranslationSubmissionEffect.ShowPopBackConfirmDialog
        } else {
            TranslationSubmissionEffect.NavigatePopBackEffect
        }
        setEffect { effect }
    }

    /**
     * Sent from the confirm dialog and navigates back without checking the state again.
     */
    private fun clickConfirmPopBack() {
        setEffect { TranslationSubmissionEffect.NavigatePopBackEffect }
    }

}
