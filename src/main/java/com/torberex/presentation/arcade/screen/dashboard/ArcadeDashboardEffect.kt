/*
 * Defines the arcade dashboard's one-off UI effects: opening terms, web pages and the per-card
 * mission screens, and showing alerts, a notice, a tooltip toggle or a voice info sheet. Because
 * the interface is sealed, a `when` over these cases can be exhaustive.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.arcade.model.ArcadeVoiceType

sealed interface ArcadeDashboardEffect : ViewEffect {
    data class NavigateToTerms(
        val systemLanguageId: Int,
        val title: String,
        val termsLink: String
    ) : ArcadeDashboardEffect

    data object ShowArcadeNotice : ArcadeDashboardEffect

    /**
     * These single-field inline value classes are boxed when handled as the interface type, so
     * each one still keeps its own type.
     */
    @JvmInline
    value class ShowEmailValidationAlert(val email: String) : ArcadeDashboardEffect

    @JvmInline
    value class ShowAbuserAlertDialog(val email: String) : ArcadeDashboardEffect

    @JvmInline
    value class ShowVoiceInfoBottomSheet(val arcadeVoiceType: ArcadeVoiceType) :
        ArcadeDashboardEffect

    data class NavToWebView(val url: String, val title: String = "") : ArcadeDashboardEffect

    data object OnTogglePointToolTip : ArcadeDashboardEffect

    /**
     * This case and the next both carry only a feed card id and are told apart by their type
     * alone.
     */
    @JvmInline
    value class NavToArcadeImageCollectWithNoText(val feedCardId: Long) : ArcadeDashboardEffect

    @JvmInline
    value class NavToArcadeImageCollect(val feedCardId: Long) : ArcadeDashboardEffect

    @JvmInline
    value class NavToSpeakingMission(val feedCardId: Long) : ArcadeDashboardEffect

    @JvmInline
    value class NavToArcadeSttQc(val feedCardId: Long) : ArcadeDashboardEffect

    data object NavToVoiceEvent : ArcadeDashboardEffect

    /**
     * Carries both language ids along with the card id.
     */
    data class NavigateToArcadePlay(
        val nativeLanguageId: Int,
        val learningLanguageId: Int,
        val feedCardId: Long
    ) : ArcadeDashboardEffect
}
