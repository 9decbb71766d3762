/*
 * Defines the closed set of actions the point-option screen can send. Setup carries the request
 * argument, and the value classes wrap a single list position or checkbox state.
 */
package com.torberex.presentation.request.point

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface RequestPointOptionIntent : ViewIntent {
    @JvmInline
    value class Setup(val argument: LiteRequestArgument): RequestPointOptionIntent
    @JvmInline
    value class SelectedPoint(val position: Int): RequestPointOptionIntent
    @JvmInline
    value class HideRequestCheckChanged(val isChecked: Boolean): RequestPointOptionIntent
    /**
     * Carries no checked value, unlike HideRequestCheckChanged, so the receiver must derive the
     * new state from the current one.
     */
    data object ReRequestCheckChanged : RequestPointOptionIntent
    data object NextButtonClicked : RequestPointOptionIntent

    data object Refresh : RequestPointOptionIntent
    data object RecommendPointGuideClicked : RequestPointOptionIntent
}
