/*
 * Turns screen intents for a pro proofreading request into state updates and one-shot effects.
 * processIntent dispatches each intent. Fetches go through the detail use case and store the
 * result in state.detail. The web, summary and profile actions read that stored detail, so they
 * depend on an earlier successful fetch.
 */
package com.torberex.presentation.pro.request.pfdetail

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReqProProofreadDetailViewModel @Inject constructor(
    private val getProProofreadDetailUseCase: GetProProofreadDetailUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
) :
    MVIViewModel<
            ReqProProofreadDetailIntent,
            ReqProProofreadDetailState,
            ReqProProofreadDetailEffect>() {

    override fun createInitialState() = ReqProProofreadDetailState()

    override suspend fun processIntent(intent: ReqProProofreadDetailIntent) {
        when (intent) {
            is ReqProProofreadDetailIntent.FetchDetail -> load(intent.id)
            is ReqProProofreadDetailIntent.Refresh -> refresh()
            is ReqProProofreadDetailIntent.AutoCancellationTimeout -> showTimeoutDialog()
            is ReqProProofreadDetailIntent.OnItemClicked -> openRequestDetailWithWeb()
            is ReqProProofreadDetailIntent.OnClickRequestSummary -> navigateToRequestSummary()
            is ReqProProofreadDetailIntent.OnClickRequesterProfile -> navigateToProfile()
        }
    }

    private suspend fun load(id: Long) {
        launch {
            fetchDetail(id)
        }.invokeOnCompletion {
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun refresh(){
        setState { copy(isRefreshing = true) }
        launch {
            // Refresh reloads the requestId of the detail already in state, so it takes no id of
            // its own.
            fetchDetail(state.value.detail.requestId)
        }.invokeOnCompletion {
            setState { copy(isRefreshing = false) }
        }
    }

    private suspend fun fetchDetail(id: Long) {
        when (val result = getProProofreadDetailUseCase.invoke(id)) {
            is Result.Failure -> throw result.exception
            is Result.Success -> {
                setState { copy(detail = result.data) }
            }
        }
    }

    private fun showTimeoutDialog() {
        setEffect { ReqProProofreadDetailEffect.ShowTimeoutDialog }
    }

    private fun openRequestDetailWithWeb() {
        // This runs in viewModelScope and is not awaited by processIntent.
        viewModelScope.launch {
            val result = getCurrentDomainUseCase.invoke(Unit)
            // Only opens the web page when the current domain could be resolved
            if (result.succeeded) {
                // For example, a domain url D and requestId 42 give D/pro/proofreading/42.
                val url = "${result.data!!.url}/pro/proofreading/${state.value.detail.requestId}"
                setEffect { ReqProProofreadDetailEffect.OpenWithWeb(url = url) }
            }
        }
    }

    private fun navigateToRequestSummary() {
        val params = state.value.detail.toRequestSummaryParams()
        setEffect { ReqProProofreadDetailEffect.NavigateToRequestSummary(params = params) }
    }

    private fun navigateToProfile() {
        // When the detail has no user, no navigation effect is emitted.
        val id = state.value.detail.user?.id ?: return
        setEffect { ReqProProofreadDetailEffect.NavigateToProfile(userId = id) }
    }
}
