/*
 * Collects the view model's audio translation result flow with a result collector that shares this
 * observer's view model and application id.
 */
package com.torberex.presentation.translate.audio

class AudioTranslationResultObserver(
    private val viewModel: AudioTranslationViewModel,
    private val applicationId: String
) {
    suspend fun observe() {
        viewModel.audioTranslationResult.collect(
            AudioTranslationResultCollector(
                viewModel,
                applicationId
            )
        )
    }
}
