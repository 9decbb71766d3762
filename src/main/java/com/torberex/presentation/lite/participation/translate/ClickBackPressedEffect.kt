/*
 * Returns the effect passed to its constructor on each call, unchanged, without choosing anything
 * itself.
 */
package com.torberex.presentation.lite.participation.translate

class ClickBackPressedEffect(
    private val effect: TranslationSubmissionEffect
) : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return effect
    }
}
