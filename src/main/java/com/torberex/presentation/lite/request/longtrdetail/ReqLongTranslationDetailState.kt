/*
 * Models the detail screen as either not yet loaded, or loaded with the request's translation
 * blocks, the chosen list type and a loading flag. Derived properties give the view what to show
 * without it branching on the state.
 */
package com.torberex.presentation.lite.request.longtrdetail

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import com.torberex.presentation.lite.LongTranslateListType
import com.torberex.presentation.lite.LongTranslateListUiModel
import com.torberex.presentation.lite.toListUiModel

sealed interface ReqLongTranslationDetailState : ViewState {

    data object NotLoaded : ReqLongTranslationDetailState

    data class Loaded(
        val id: Long,
        val translateBlock: List<LongTranslateRequestDetail>,
        val listType: LongTranslateListType,
        val loading: Boolean
    ) : ReqLongTranslationDetailState

    /**
     * NotLoaded reports loading as true, so the screen shows as loading before any data exists.
     */
    val visibleLoading: Boolean
        get() = when (this) {
            NotLoaded -> true
            is Loaded -> loading
        }

    val resultList: List<LongTranslateListUiModel>
        get() = when (this) {
            NotLoaded -> emptyList()
            is Loaded -> {
                translateBlock.toListUiModel(listType)
            }
        }
}
