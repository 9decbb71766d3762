/*
 * User and lifecycle actions sent to the home screen's state holder: setup, paging, refresh and
 * clicks on menu, feed buttons, banner and dialog.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.archive.model.FeedButtonAction

import kotlin.jvm.JvmInline

sealed interface ParticipateHomeIntent: ViewIntent {
    data object Setup: ParticipateHomeIntent
    data object FetchNextPage: ParticipateHomeIntent
    data object Refresh: ParticipateHomeIntent
    data object MenuEventClicked: ParticipateHomeIntent
    /**
     * One intent wraps whichever FeedButtonAction was pressed, leaving the receiver to branch on
     * it.
     */
    @JvmInline
    value class FeedActionButtonClicked(val action: FeedButtonAction): ParticipateHomeIntent
    data object ProBannerCloseBtnClicked: ParticipateHomeIntent
    data object AddLanguageDialogLaterBtnClicked: ParticipateHomeIntent
}
