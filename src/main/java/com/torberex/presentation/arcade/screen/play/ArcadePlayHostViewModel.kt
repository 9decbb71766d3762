/*
 * Drives the arcade play screen by turning its intents into use-case calls. Each successful start,
 * submit, skip or report returns a play info, and verifyAndReplace turns it into state (toolbar
 * points, guide params, empty flag) and one-shot effects such as replacing the card or showing
 * alerts. Those four requests share the isLoading flag as a guard, so while one is in flight the
 * others are dropped rather than queued. Failures from any call go through handleException, which
 * maps known error codes to alerts, toasts or the empty state.
 */
package com.torberex.presentation.arcade.screen.play

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.arcade.ArcadeCardEntity
import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.model.arcade.SubmissionProgressEntity
import com.torberex.domain.usecase.arcade.GetArcadePlayUseCase
import com.torberex.domain.usecase.arcade.GetReportReasonsUseCase
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SkipArcadeCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import com.torberex.presentation.arcade.model.ArcadeCardUiModel
import com.torberex.presentation.arcade.model.GuideParams
import com.torberex.presentation.arcade.model.Undefined
import com.torberex.presentation.arcade.model.mapper.toUiModel
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArcadePlayHostViewModel @Inject constructor(
    private val getArcadePlayUseCase: GetArcadePlayUseCase,
    private val submitCardUseCase: SubmitArcadeCardUseCase,
    private val skipCardUseCase: SkipArcadeCardUseCase,
    private val reportCardUseCase: ReportCardUseCase,
    private val getReportReasonUseCase: GetReportReasonsUseCase
) : MVIViewModel<ArcadePlayHostIntent, ArcadePlayHostState, ArcadePlayHostEffect>() {

    override fun createInitialState(): ArcadePlayHostState {
        return ArcadePlayHostState()
    }

    /**
     * Every branch except ReportClicked and PointClicked starts work through a helper.
     * ReportClicked awaits the reasons call inline in this suspend function.
     */
    override suspend fun processIntent(intent: ArcadePlayHostIntent) {
        when (intent) {
            is ArcadePlayHostIntent.StartPlay -> requestPlay(
                nativeLanguageId = intent.nativeLanguageId,
                learningLanguageId = intent.learningLanguageId,
                feedCardId = intent.feedCardId
            )

            is ArcadePlayHostIntent.Submit -> submit(submission = intent.submission)
            is ArcadePlayHostIntent.PendingSubmit -> submit(
                submission = intent.submission,
                isPendingSubmit = true
            )
            is ArcadePlayHostIntent.Skip -> skip(
                cardId = intent.cardId,
                feedCardId = intent.feedCardId
            )
            is ArcadePlayHostIntent.ReportClicked -> onReportEvent(
                cardId = intent.cardId,
                feedCardId = intent.feedCardId
            )
            is ArcadePlayHostIntent.Report -> report(
                cardId = intent.cardId,
                reason = intent.reasonId,
                feedCardId = intent.feedCardId
            )
            // Only flips a flag in state with no request, so it works even while a request is
            // loading.
            ArcadePlayHostIntent.PointClicked -> setState {
                copy(visiblePointGuide = !visiblePointGuide)
            }
            ArcadePlayHostIntent.GuideClicked -> moveToGuide()
        }
    }

    private fun requestPlay(
        nativeLanguageId: Int,
        learningLanguageId: Int,
        feedCardId: Long
    ) {
        // Returns without a request while another start, submit, skip or report is loading, so a
        // repeated StartPlay is ignored, not queued.
        if (state.value.isLoading) return
        // learningLanguageId takes the learning language id before the request runs.
        setState { copy(isLoading = true, learningLanguageId = learningLanguageId) }
        launch {
            when (
                val result = getArcadePlayUseCase(
                    GetArcadePlayUseCase.Params(
                        nativeLanguageId = nativeLanguageId,
                        learningLanguageId = learningLanguageId,
                        feedCardId = feedCardId
                    )
                )
            ) {
                is Result.Success -> verifyAndReplace(result.data)
                is Result.Failure -> handleException(result.exception)
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs on success, failure and cancellation alike, so isLoading is
            // cleared however the job ends.
            setState { copy(isLoading = false) }
        }
    }

    private fun submit(
        submission: SubmitArcadeCardUseCase.Submission,
        isPendingSubmit: Boolean = false
    ) {
        // Same guard as requestPlay: a Submit that arrives during loading is lost, not retried.
        if (state.value.isLoading) return
        setState { copy(isLoading = true) }
        launch {
            when (
                val result = submitCardUseCase(
                    SubmitArcadeCardUseCase.Params(
                        submission = submission,
                        ignoreAlert = isPendingSubmit
                    )
                )
            ) {
                is Result.Success -> {
                    // A warning leaves the current card in place and hands the submission back in
                    // ShowSubmitAlert. A PendingSubmit then sends it with ignoreAlert = true. Only
                    // Submitted carries a new play info.
                    when (val progress = result.data) {
                        is SubmissionProgressEntity.SubmissionWarningEntity -> {
                            setEffect { ArcadePlayHostEffect.ShowSubmitAlert(submission) }
                        }
                        is SubmissionProgressEntity.Submitted -> {
                            verifyAndReplace(progress.playInfo)
                        }
                    }
                }
                is Result.Failure -> handleException(result.exception)
            }
        }.invokeOnCompletion {
            setState { copy(isLoading = false) }
        }
    }

    /**
     * The response is handled like any other play info, so a skip can also end in the empty state,
     * a popup or the abuser alert.
     */
    private fun skip(cardId: Long, feedCardId: Long) {
        if (state.value.isLoading) return
        setState { copy(isLoading = true) }
        launch {
            when (
                val result = skipCardUseCase(
                    SkipArcadeCardUseCase.Params(
                        cardId = cardId,
                        feedCardId = feedCardId
                    )
                )
            ) {
                is Result.Success -> verifyAndReplace(
                    play = result.data
                )
                is Result.Failure -> handleException(result.exception)
            }
        }.invokeOnCompletion {
            setState { copy(isLoading = false) }
        }
    }

    /**
     * Runs without launch and without the isLoading guard, so it may overlap an in-flight request.
     * The card and feed ids travel in the effect so that a later Report intent can carry them
     * back.
     */
    private suspend fun onReportEvent(cardId: Long, feedCardId: Long) {
        when (val result = getReportReasonUseCase(cardId)) {
            is Result.Success -> {
                val reasonList = result.data
                setEffect {
                    ArcadePlayHostEffect.ShowReportReasons(
                        cardId = cardId,
                        reasons = reasonList.list,
                        feedCardId = feedCardId
                    )
                }
            }
            is Result.Failure -> handleException(result.exception)
        }
    }

    private fun report(cardId: Long, reason: Long? = null, feedCardId: Long) {
        if (state.value.isLoading) return
        setState { copy(isLoading = true) }
        launch {
            when (
                val result = reportCardUseCase(
                    ReportCardUseCase.Param(
                        cardId = cardId,
                        reasonId = reason,
                        feedCardId = feedCardId
                    )
                )
            ) {
                is Result.Success -> {
                    val playInfo = result.data
                    // The toast is set before verifyAndReplace, so it appears even when the new
                    // play info leads to the abuser alert or a popup.
                    setToastEffect { LangSet["reported"] }
                    verifyAndReplace(playInfo)
                }
                is Result.Failure -> handleException(result.exception)
            }
        }.invokeOnCompletion {
            setState { copy(isLoading = false) }
        }
    }

    // play information will be updated after submitting/report success
    private fun verifyAndReplace(
        play: ArcadePlayInfoEntity
    ) {
        play.run {
            // The checks run in the order abuser, popup, card, and the first that applies ends the
            // method. A play with an abuser or popup therefore leaves toolbarPoint and guideParams
            // unchanged.
            if (user.isAbuser) {
                setEffect { ArcadePlayHostEffect.ShowAbuserAlert(user.email) }
                return@verifyAndReplace
            }

            // any popup stops the card from being replaced
            popup?.let { popupType ->
                if (popupType.type == "LIMIT_EXCEEDED") {
                    setEffect { ArcadePlayHostEffect.NavigateToDailyLimit }
                }
                // A popup of any other type also returns here, with no effect sent at all.
                return@verifyAndReplace
            }

            // This local card shadows the entity property, which is why play.card is used below
            // for the guide params. A null entity becomes Undefined.
            val card = card?.toUiModel() ?: Undefined

            if (card == Undefined) {
                // The toolbar still takes qcWaitingPoint when no card is left to show.
                setState { copy(toolbarPoint = qcWaitingPoint) }
                showEmpty()
            } else {
                setState {
                    copy(
                        toolbarPoint = qcWaitingPoint,
                        guideParams = play.card.mapGuideParam() ?: GuideParams()
                    )
                }
                // Replace is sent after guideParams are set, so a GuideClicked that follows it
                // reads the new card's params.
                replace(card)
            }
        }
    }

    private fun replace(card: ArcadeCardUiModel) {
        setEffect { ArcadePlayHostEffect.Replace(card) }
    }

    private fun moveToGuide() {
        // Reads a snapshot of state. The guide gets the params of the last card placed by
        // verifyAndReplace, or the state's initial value if no card has been placed.
        val currentState = state.value
        setEffect {
            ArcadePlayHostEffect.NavigateToGuide(
                guideParams = currentState.guideParams
            )
        }
    }

    private fun showEmpty() {
        // Nothing in this class sets empty back; a later card only sends Replace.
        setState { copy(empty = Empty(true)) }
    }

    private fun handleException(exception: Throwable) {
        // When asBaseExceptionOrNull gives null, the whole block is skipped, so the failure shows
        // no toast and sets no empty state.
        exception.asBaseExceptionOrNull()?.run {
            when (code) {
                // Code 7003 shows an alert with the exception's message and keeps the current
                // card. 39017 only shows a toast. Every other code also switches the screen to
                // empty before the toast.
                7003 -> setEffect {
                    ArcadePlayHostEffect.ShowExpiredCardAlert(message)
                }
                39017 -> setToastEffect { message }
                else -> {
                    showEmpty()
                    setToastEffect { message }
                }
            }
        }
    }

    /**
     * Returns null only for a null card. Otherwise it copies the content, card type and QC type
     * codes of the entity.
     */
    private fun ArcadeCardEntity?.mapGuideParam(): GuideParams? {
        return this?.run {
            GuideParams(
                contentTypeCode = content.code,
                cardTypeCode = cardType.code,
                qcTypeCode = qcType.code
            )
        }
    }
}
