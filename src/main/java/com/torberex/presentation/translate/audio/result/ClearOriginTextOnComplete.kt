/*
 * A (None) -> Unit callback that calls clearOriginText on the given view model when invoked.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.None

internal class ClearOriginTextOnComplete(
    private val model: AudioTranslationResultViewModel
) : (None) -> Unit {
    override fun invoke(none: None) {
        model.clearOriginText()
    }
}
