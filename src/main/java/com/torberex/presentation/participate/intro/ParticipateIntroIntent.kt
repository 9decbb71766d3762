/*
 * Actions sent to the view model: initial load, a Q&A tap by list position, and the More button.
 */
package com.torberex.presentation.participate.intro

import com.torberex.core.mvi.ViewIntent

sealed interface ParticipateIntroIntent : ViewIntent {

    data object SetUp : ParticipateIntroIntent

    @JvmInline
    value class QnaClicked(val position: Int) : ParticipateIntroIntent

    data object BtnMoreClicked : ParticipateIntroIntent
}
