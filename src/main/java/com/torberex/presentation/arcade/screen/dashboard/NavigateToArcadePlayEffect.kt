/*
 * Captures the native and learning language ids and the feed card id, and on each call returns a
 * play-navigation effect carrying them unchanged.
 */
package com.torberex.presentation.arcade.screen.dashboard

class NavigateToArcadePlayEffect(
    private val nativeLanguageId: Int,
    private val learningLanguageId: Int,
    private val feedCardId: Long
) : () -> ArcadeDashboardEffect {
    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NavigateToArcadePlay(
            nativeLanguageId = nativeLanguageId,
            learningLanguageId = learningLanguageId,
            feedCardId = feedCardId
        )
    }
}
