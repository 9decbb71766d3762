/*
 * Reacts to the language pair read after a swap. An error becomes a toast. A success updates the
 * state with the new pair, retranslates, publishes a language-changed event and vibrates.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

class SwapLanguageCollector(
    private val viewModel: TextTranslateViewModel,
    private val currentStateIf: TextTranslateState.Loaded
) : FlowCollector<ApiResult<LanguagePair>> {
    override suspend fun emit(value: ApiResult<LanguagePair>) {
        when (value) {
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapLanguageErrorMessage(value))
            }
            is ApiResult.Success -> {
                // Runs in this order: state, translation, event, one vibration. translate receives
                // the swapped input, the old translation that the reducer has just set.
                viewModel.setState(SwapLanguageStateReducer(currentStateIf, value.data.toUiModel()))
                // take(400) keeps at most the first 400 characters, the same cap the state reducer
                // applies to the new input; for example, a 1,000-character translation sends only
                // its first 400.
                viewModel.translate(currentStateIf.trInfo.translation.take(400))
                viewModel.eventBus.publishEvent(Event.Translate.LanguageChanged)
                viewModel.torberexVibrator.vibrateOnce()
            }
            else -> {}
        }
    }
}
