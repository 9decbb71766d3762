/*
 * Turns each result of a recent-translations request into a state update or a toast for the home
 * view model. Loading is ignored. Success maps the entities to UI models and stores them as the
 * full list, plus a visible slice sized by the refresh type. Errors show the exception's message
 * or fallback text. The new state is copied from the Success snapshot passed in, not read from the
 * view model.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.home.model.RecentTrsRefreshType
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector

internal class RecentTranslatesCollector(
    private val viewModel: TranslateHomeViewModel,
    private val currentStateIf: TranslateHomeState.Success,
    private val refreshType: RecentTrsRefreshType,
) : FlowCollector<ApiResult<List<TranslateRecentEntity>>> {
    override suspend fun emit(value: ApiResult<List<TranslateRecentEntity>>) {
        when (value) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                val items = value.data.map { it.toUiModel() }

                viewModel.setState {
                    val newRecentTranslates = when(refreshType) {
                        // At most two are shown; for example, 5 items give the first 2 and 1 item
                        // gives 1.
                        RecentTrsRefreshType.INSERT -> items.subList(0, min(2, items.size))
                        RecentTrsRefreshType.DELETE -> {
                            // Keep the visible count, shrinking it by one only when no more items remain
                            if (currentStateIf.currentRecentTranslates.size == 2) {
                                // With two visible, keep two if at least three existed before the
                                // deletion (so two remain); otherwise show one.
                                items.subList(0, if (currentStateIf.originRecentTranslates.size >= 3) 2 else 1)
                            } else if (currentStateIf.currentRecentTranslates.size < currentStateIf.originRecentTranslates.size) {
                                // Hidden items existed, so one slides up and the visible count
                                // stays the same.
                                items.subList(0, currentStateIf.currentRecentTranslates.size)
                            } else {
                                // Every item was visible, so one fewer is shown; 1 visible becomes
                                // 0.
                                items.subList(0, currentStateIf.currentRecentTranslates.size - 1)
                            }
                        }
                        // A bookmark change leaves the count unchanged and only refreshes the
                        // shown items.
                        RecentTrsRefreshType.BOOKMARK -> items.subList(0, currentStateIf.currentRecentTranslates.size)
                    }

                    currentStateIf.copy(
                        originRecentTranslates = items,
                        currentRecentTranslates = newRecentTranslates
                    )
                }
            }
            is ApiResult.Error -> viewModel.setToastEffect {
                value.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
            }
        }
    }
}
