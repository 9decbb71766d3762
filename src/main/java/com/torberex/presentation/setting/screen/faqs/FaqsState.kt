/*
 * The three screen states. Only Success carries data, an FAQ list that is empty when none is
 * given.
 */
package com.torberex.presentation.setting.screen.faqs

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.setting.model.FaqUiModel

sealed interface FaqsState : ViewState {
    data object Loading : FaqsState
    data object Error : FaqsState

    data class Success(val faqList: List<FaqUiModel> = listOf()) : FaqsState
}
