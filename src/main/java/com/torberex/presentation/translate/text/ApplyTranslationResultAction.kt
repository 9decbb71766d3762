/*
 * Builds the next Loaded state from a translation result and clears the loading and translating
 * flags. The state passed to invoke is ignored; the Loaded snapshot captured at construction is
 * what gets copied.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.translate.TranslationResult
import com.torberex.presentation.common.model.toUiModel

class ApplyTranslationResultAction(
    private val translationResult: TranslationResult,
    private val loaded: TextTranslateState.Loaded,
    private val viewModel: TextTranslateViewModel
) : (TextTranslateState) -> TextTranslateState {

    override fun invoke(state: TextTranslateState): TextTranslateState {
        // The AI translation is kept out only when the aiplus job is inactive, AI-plus is
        // available and done is not clicked; then, or on a null result, the previous trInfo stays.
        val aiTranslation = (if (viewModel.aiplusJob?.isActive != true &&
            loaded.isAiplusAvailable && !loaded.isDoneClicked

        ) null else translationResult.aiTranslation.toUiModel())
            .let { it ?: loaded.trInfo }

        // The new similar translations are used only when the AI translation id is not -1; with -1
        // the earlier list is kept.
        val similarTranslations = translationResult.similarTranslations.map {
            it.toUiModel()
        }.takeIf {
            translationResult.aiTranslation.id != -1L
        } ?: loaded.similarTranslations

        return loaded.copy(
            trInfo = aiTranslation,
            isLoading = false,
            isTranslating = false,
            similarTranslations = similarTranslations
        )
    }

}
