/*
 * Swap handler that only emits the language-change publish effect and ignores its None argument.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.None

suspend fun swapLanguages(
    model: TextTranslationViewModel,
    @Suppress("UNUSED_PARAMETER") none: None
) {
    model.setEffect(SwapLanguagesPublishEffect)
}
