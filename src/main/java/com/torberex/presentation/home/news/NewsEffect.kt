/*
 * Defines the one-shot events the news popup emits as ViewEffects: opening a link, page, event
 * list, auth or webview, dismissing, passing a not-show date, and signalling that a mode change
 * has finished.
 */
package com.torberex.presentation.home.news

import com.torberex.core.mvi.ViewEffect

sealed interface NewsEffect : ViewEffect {
    @JvmInline
    value class NavigateToLink(val value: String) : NewsEffect

    data object NavigateToArcade : NewsEffect

    @JvmInline
    value class NavigateToMyPage(val value: String) : NewsEffect

    data object NavigateToEventList : NewsEffect

    data object NavigateToAuth : NewsEffect

    /**
     * The title is nullable, so a webview can open without one.
     */
    data class NavigateToWebview(val url: String, val title: String?) : NewsEffect

    data object Dismiss : NewsEffect

    @JvmInline
    value class SetNotShowDate(val value: Int) : NewsEffect

    data object ChangeModeComplete : NewsEffect
}
