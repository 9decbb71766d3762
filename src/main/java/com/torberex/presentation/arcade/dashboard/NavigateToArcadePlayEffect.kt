/*
 * Wraps two language ids into a play effect: the native language supplies the questions and the
 * learning language supplies the answers.
 */
package com.torberex.presentation.arcade.dashboard

internal class NavigateToArcadePlayEffect(
    private val nativeLanguageId: Int,
    private val learningLanguageId: Int
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ArcadePlayEffect(
            questionLanguage = nativeLanguageId,
            answerLanguage = learningLanguageId
        )
    }
}
