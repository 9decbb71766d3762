/*
 * Builds a share effect whose text is the source content followed by its translation in
 * parentheses, for example "hello (hola)".
 */
package com.torberex.presentation.translate.text

class ShareTranslationEffect(
    private val currentStateIf: TextTranslateState.Loaded
) : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.ShareMessage(
            "${currentStateIf.trInfo.content} (${currentStateIf.trInfo.translation})"
        )
    }
}
