/*
 * Lists the navigation effects the participate-home screen can emit, each carrying the values its
 * destination needs, such as the arcade type, a feed card id, popup info or media URLs.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeType
import kotlin.jvm.JvmInline

/**
 * Being sealed, every subtype lives here, so a `when` over this type can be exhaustive without an
 * else branch.
 */
sealed interface ParticipateHomeEffect : ViewEffect {
    data class NavigateToIntro(
        val arcadeType: ArcadeType,
        val feedCardId: Long
    ) : ParticipateHomeEffect

    data class NavigateToLevelUp(
        val popupInfo: ArcadeParticipatePopupInfo,
        val arcadeType: ArcadeType
    ) : ParticipateHomeEffect

    data class NavigateToPlay(
        val arcadeType: ArcadeType,
        val feedCardId: Long
    ) : ParticipateHomeEffect

    data class NavigateToDuplicateDevice(
        val imageUrl: String,
        val backgroundColor: String
    ) : ParticipateHomeEffect

    /**
     * Single-field effects are inline value classes, so the JVM can pass the wrapped id or URL
     * directly where no boxing is required.
     */
    @JvmInline
    value class NavigateToUserBasicInfo(val feedCardId: Long) : ParticipateHomeEffect

    @JvmInline
    value class NavigateToEmptyCard(val lottieUrl: String) : ParticipateHomeEffect
}
