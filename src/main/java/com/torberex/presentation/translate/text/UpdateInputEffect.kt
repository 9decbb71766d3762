/*
 * Produces an UpdateInput effect carrying the text given at construction.
 */
package com.torberex.presentation.translate.text

class UpdateInputEffect(
    private val text: String
) : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.UpdateInput(text)
}
