/*
 * Drives the pro translation request detail screen as an MVI view model, turning intents into a
 * Loaded state or into one-shot effects. State starts as Loading and becomes Loaded only after a
 * successful detail fetch. A refresh sets it back to Loading and fetches again. Summary navigation
 * and opening an assignee on the web both read the current Loaded state, so they do nothing before
 * a load succeeds.
 */
package com.torberex.presentation.pro.request.trdetail

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailEffect.NavigateToRequestSummary
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailEffect.OpenWithWeb
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailEffect.ShowTimeoutDialog
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailIntent.AssigneeItemClicked
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailIntent.AutoCancellationTimeout
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailIntent.Refresh
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailIntent.RequestInfoClicked
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailIntent.Setup
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailState.Loaded
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailState.Loading
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReqProTranslationDetailViewModel @Inject constructor(
    private val getProTranslationDetailUseCase: GetProTranslationDetailUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase
) : MVIViewModel<
        ReqProTranslationDetailIntent,
        ReqProTranslationDetailState,
        ReqProTranslationDetailEffect>() {

    override fun createInitialState(): Loading = Loading

    override suspend fun processIntent(intent: ReqProTranslationDetailIntent) {
        when (intent) {
            is Setup -> setUp(intent.reqId)
            is Refresh -> refresh(intent.reqId)
            is AssigneeItemClicked -> openRequestDetailWithWeb(intent.assignee)
            RequestInfoClicked -> navigateToRequestSummary()
            AutoCancellationTimeout -> setEffect { ShowTimeoutDialog }
        }
    }

    private suspend fun setUp(reqId: Long) {
        // A failed fetch is rethrown, not turned into state, so the state is left as it was and
        // the exception propagates out of processIntent.
        when (val result = getProTranslationDetailUseCase(reqId)) {
            is Result.Success -> {
                val detail = result.data
                // The creation date is formatted once here as a localized relative-time string, so
                // it stays fixed while the state remains Loaded.
                setState {
                    Loaded(
                        reqId = reqId,
                        detail = detail,
                        createdDate = DateUtils.getLocalizedAgoTimeString(detail.createDate),
                        memoText = detail.memo
                    )
                }
            }
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun refresh(reqId: Long) {
        // Resetting to Loading first means summary and web clicks are ignored until the new fetch
        // succeeds.
        setState { Loading }
        setUp(reqId)
    }

    private fun navigateToRequestSummary() {
        val state = this.state.value
        // Before the first successful load, this click is dropped.
        if (state !is Loaded) return
        setEffect { NavigateToRequestSummary(state.detail.toRequestSummaryParams()) }
    }

    private fun openRequestDetailWithWeb(assignee: Assignee) {
        viewModelScope.launch {
            val result = getCurrentDomainUseCase(Unit)
            if (result.succeeded) {
                // State is read only after the domain fetch finishes, so a refresh started in the
                // meantime causes the click to be dropped.
                val state = this@ReqProTranslationDetailViewModel.state.value
                if (state is Loaded) {
                    // For reqId 42 and an assignee with no user, this appends
                    // /pro/tr-estimates/42?assignee_id=0 to the domain url. A failed domain fetch
                    // emits nothing.
                    val requestUrl = result.data!!.url +
                            "/pro/tr-estimates/${state.reqId}?assignee_id=${assignee.user?.id ?: 0L}"

                    setEffect { OpenWithWeb(requestUrl) }
                }
            }
        }
    }
}
