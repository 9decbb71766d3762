/*
 * Reloads the screen's initial data each time the view model sends a signal, merging the language
 * pair, system language id, tone info and user info into one bundle. The merged stream is wrapped
 * as a result stream and forwarded whole to the collector that called this extension.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class AudioTranslationResultFlow(private val viewModel: AudioTranslationResultViewModel) {

    // Reloads the translation data on every signal; the signal's value itself is not used.
    @Suppress("UNUSED_PARAMETER")
    suspend fun FlowCollector<Any?>.emitFrom(state: BaseViewModel.SignalState) {
        // combine waits until each of the four flows has emitted once, then rebuilds the bundle
        // with combineInitializeBundle whenever any of them emits again.
        emitAll(
            combine(
                viewModel.getTranslateLanguagePairByFlowUseCase(Unit),
                viewModel.getSystemLanguageIdAtFlowUseCase(Unit),
                viewModel.getAiPlusToneInfoUseCase(Unit),
                viewModel.getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)),
                ::combineInitializeBundle
            ).asResult()
        )
    }
}
