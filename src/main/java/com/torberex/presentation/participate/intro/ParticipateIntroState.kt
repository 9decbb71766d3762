/*
 * Dynamic content of the intro screen, both lists empty by default until the view model fills
 * them.
 */
package com.torberex.presentation.participate.intro

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.participate.model.QnaHolderUiModel
import com.torberex.presentation.participate.model.ReviewHolderUiModel

data class ParticipateIntroState(
    val reviewUiList: List<ReviewHolderUiModel> = emptyList(),
    val qnaList: List<QnaHolderUiModel> = emptyList()
) : ViewState
