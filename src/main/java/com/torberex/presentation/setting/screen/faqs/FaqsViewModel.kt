/*
 * Loads FAQ entries through GetFaqsUseCase and turns each ApiResult into Loading, Error or Success
 * screen state. Each load signal starts a new fetch. Success holds a flat list of UI models
 * ordered by category priority. A click intent flips one answer's visibility in that list without
 * fetching again.
 */
package com.torberex.presentation.setting.screen.faqs

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.faq.FaqEntity
import com.torberex.domain.usecase.faq.GetFaqsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.setting.model.FaqUiModel
import com.torberex.presentation.setting.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FaqsViewModel @Inject constructor(
    private val getFaqsUseCase: GetFaqsUseCase
) : MVIViewModel<FaqsIntent, FaqsState, FaqsEffect>() {

    /**
     * flatMapLatest cancels any fetch still running when a new load signal arrives. stateIn starts
     * the upstream when its first collector appears, which is the init block below, and begins
     * with Loading.
     */
    private val faqResult: StateFlow<ApiResult<List<FaqEntity>>> = getLoadDataSignal()
        .flatMapLatest { getFaqsUseCase(Unit).asResult() }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            faqResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Error -> FaqsState.Error
                        is ApiResult.Loading -> FaqsState.Loading
                        is ApiResult.Success -> {
                            // Entries are grouped by category, and the groups are sorted by
                            // ascending category priority. Each group is then expanded into its UI
                            // models in that order.
                            result.data.groupBy { it.category }.toList()
                                .sortedBy { it.first.priority }
                                .flatMap { it.toUiModel() }
                                .let { FaqsState.Success(it) }
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): FaqsState.Loading = FaqsState.Loading

    override suspend fun processIntent(intent: FaqsIntent) {
        when (intent) {
            is FaqsIntent.OnClickFaqItem -> changeFaqList(intent.position)
            FaqsIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * 탭한 위치의 FAQ 항목 답변 표시 여부 반전
     */
    private fun changeFaqList(position: Int) = (state.value as? FaqsState.Success)?.let { success ->
        success.faqList.getOrNull(position)?.let { uiModel ->
            val selectedIndex = success.faqList.indexOf(uiModel)
            // Only an Item at the chosen index flips visibleAnswer, and every other entry is kept
            // as is. A position outside the list, or any state other than Success, leaves the
            // state unchanged.
            val faqList = success.faqList.mapIndexed { index, faqUiModel ->
                if (faqUiModel is FaqUiModel.Item && index == selectedIndex) {
                    faqUiModel.copy(visibleAnswer = !faqUiModel.visibleAnswer)
                } else {
                    faqUiModel
                }
            }
            setState { success.copy(faqList = faqList) }
        }
    }
}
