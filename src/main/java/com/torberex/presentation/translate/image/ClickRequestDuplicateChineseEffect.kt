package com.torberex.presentation.translate.image

/**
 * Produces [ImageTranslationEffect.ShowDuplicateChineseLanguage] after the request check.
 */
internal object ClickRequestDuplicateChineseEffect : () -> ImageTranslationEffect {

    /**
     * Every call returns the same singleton effect.
     */
    override fun invoke() = ImageTranslationEffect.ShowDuplicateChineseLanguage
}
