/*
 * Builds a NavigateToTrDestination effect when invoked. Text, languages and tone come from the
 * Loaded snapshot captured at construction, but the aiplusJob status is read from the view model
 * at call time.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.translate.model.TranslateDestination

class NavigateToDestinationEffect(
    private val destination: TranslateDestination,
    private val loaded: TextTranslateState.Loaded,
    private val viewModel: TextTranslateViewModel
) : () -> TextTranslateEffect {

    override fun invoke(): TextTranslateEffect {
        val text = loaded.trInfo.content
        val fromLangId = loaded.fromLanguage.language.id
        val toLangId = loaded.toLanguage.id
        val isAiplusAvailable = loaded.isAiplusAvailable
        
        // The selected tone is only used when AI+ is available; otherwise the first tone is used
        val toneIndex = loaded.tones.getOrNull(loaded.selectedToneIndex)?.takeIf { loaded.isAiplusAvailable }
            ?: loaded.tones.first()

        // True only when the job exists, has completed and was not cancelled; a null or
        // still-running job gives false.
        val shouldCollect = viewModel.aiplusJob?.isCompleted == true && viewModel.aiplusJob?.isCancelled == false

        return TextTranslateEffect.NavigateToTrDestination(
            destination,
            text,
            fromLangId,
            toLangId,
            isAiplusAvailable,
            toneIndex,
            shouldCollect
        )
    }
}
