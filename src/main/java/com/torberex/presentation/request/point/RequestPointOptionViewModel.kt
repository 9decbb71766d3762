/*
 * Drives the point-option step of a request: Setup starts the user-profile load and the point-spec
 * load in parallel, and each folds its result into the shared state. Once both finish, the
 * recommended point is preselected when no free requests remain. Later intents read and update
 * that same state to change the selected point or the hidden-request flag. They also emit effects
 * for list scrolling, the point guide web view, toasts and moving on to the memo step.
 */
package com.torberex.presentation.request.point

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.Result
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import com.torberex.domain.usecase.request.GetRequestPointUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.domain.util.getData
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.lite.Point
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@HiltViewModel
class RequestPointOptionViewModel @Inject constructor(
    private val getMeUseCase: GetMeUseCase,
    private val getRequestPointUseCase: GetRequestPointUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
) : MVIViewModel<RequestPointOptionIntent, RequestPointOptionState, RequestPointOptionEffect>() {

    override fun createInitialState(): RequestPointOptionState =
        RequestPointOptionState()

    override suspend fun processIntent(intent: RequestPointOptionIntent) {
        when (intent) {
            is RequestPointOptionIntent.Setup -> setup(intent.argument)
            is RequestPointOptionIntent.SelectedPoint -> selectPoint(intent.position)
            is RequestPointOptionIntent.ReRequestCheckChanged -> selectRecommendPointIfUnderPoint()
            is RequestPointOptionIntent.HideRequestCheckChanged ->
                updateHideRequestState(intent.isChecked)

            is RequestPointOptionIntent.NextButtonClicked -> navigateToNext()
            RequestPointOptionIntent.RecommendPointGuideClicked -> clickPointGuide()
            // Reruns the full load with the argument currently held in state rather than one from
            // the intent.
            RequestPointOptionIntent.Refresh -> setup(state.value.argument)
        }
    }

    private suspend fun setup(liteRequestArgument: LiteRequestArgument) {
        // Both deferreds are created before awaiting, so the two loads run concurrently; if either
        // throws, awaitAll rethrows it and the preselection below is skipped.
        listOf(
            setupUserInfoAsync(liteRequestArgument !is LiteRequestArgument.Proofread),
            setupPointInfoAsync(liteRequestArgument)
        ).awaitAll()

        // Without free requests left, preselect the recommended point
        if (state.value.availableFreeCount == 0) {
            selectRecommendPointIfUnderPoint()
        }
    }

    private fun setupUserInfoAsync(isTranslate: Boolean) = viewModelScope.async {
        // A failure is rethrown so that it surfaces through awaitAll in setup.
        when (val result = getMeUseCase(CachePolicy(CachePolicy.Type.Refresh))) {
            is Result.Success -> {
                val me = result.data
                setState(SetupUserInfoState(me, isTranslate))
            }

            is Result.Failure -> throw result.exception
        }
    }

    private fun setupPointInfoAsync(liteRequestArgument: LiteRequestArgument) =
        viewModelScope.async {
            // The content type is always TEXT; the translate flag follows the same Proofread rule
            // as the user-info load.
            when (val result = getRequestPointUseCase(
                GetRequestPointUseCase.Params(
                    content = liteRequestArgument.content,
                    fromLangId = liteRequestArgument.fromLangId,
                    toLangId = liteRequestArgument.toLangId,
                    contentType = TranslateContentType.TEXT,
                    isTranslate = liteRequestArgument !is LiteRequestArgument.Proofread
                )
            )) {
                is Result.Success -> setState(ApplyPointSpecState(liteRequestArgument, result.data))

                is Result.Failure -> throw result.exception
            }
        }

    private fun selectPoint(index: Int) {
        // The position must be a valid index into pointUiModel.
        setState { copy(selectedPoint = pointUiModel[index]) }
    }

    private fun selectRecommendPointIfUnderPoint() {
        // Only upgrades the selection: a RECOMMEND or OVER_RECOMMEND choice is kept, while any
        // other type is replaced by the recommended point.
        if (hasSelectedRecommendOverPoint().not()) {
            selectRecommendPoint()
        }
    }

    private fun updateHideRequestState(value: Boolean) {
        // Turning the hidden-request option on first raises a lower selection to the recommended
        // point; turning it off leaves the selection unchanged.
        if (value) {
            selectRecommendPointIfUnderPoint()
        }

        setState { copy(_isSecretRequest = value) }
    }

    private fun selectRecommendPoint() =
        state.value.pointUiModel.withIndex().firstOrNull {
            it.value.type == Point.Type.RECOMMEND
        }?.let {
            setState { copy(selectedPoint = it.value) }
            setEffect { RequestPointOptionEffect.PointSmoothScrollToPosition(it.index) }
        }

    private fun hasSelectedRecommendOverPoint(): Boolean {
        val type = state.value.selectedPoint.type
        return type == Point.Type.RECOMMEND || type == Point.Type.OVER_RECOMMEND
    }

    private suspend fun clickPointGuide() {
        val domain =
            viewModelScope.async { getCurrentDomainUseCase(Unit) }.await().getData()!!

        val languageId = viewModelScope.async {
            when (val result = getSystemLanguageIdUseCase(Unit)) {
                is Result.Success -> result.data.value
                is Result.Failure -> throw result.exception
            }
        }.await()

        // With language id 3, the path ends in /webview/point_word_guide?os=a&lang_id=3 after the
        // domain URL.
        val url = domain.url + "/webview/point_word_guide?os=a&lang_id=$languageId"

        setEffect {
            RequestPointOptionEffect.NavigateWebView(url)
        }
    }

    private fun navigateToNext() {
        state.value.run {
            // The cases are checked in order. A free request with zero free requests left only
            // toasts. A paid request that lacks points toasts and also sets isPointShortage.
            // Otherwise the whole current state goes to the memo-step navigation effect.
            when {
                isFreeRequest && availableFreeCount == 0 ->
                    setToastEffect {
                        LangSet["not_avail_free_req"]
                    }

                isFreeRequest.not() && lackPoint ->
                    setToastEffect {
                        LangSet["not_enough_pts"]
                    }.also {
                        setState { copy(isPointShortage = true) }
                    }

                else -> setEffect(NavigateToRequestMemoOptionEffect(this))
            }
        }
    }
}
