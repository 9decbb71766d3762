/*
 * Turns a failure from the AI+ translation flow into view-model effects and state. It picks an
 * effect by error code, then clears the loading flags of a loaded state and drops the stored
 * aiplusJob reference.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.langset.LangSet

class AiplusFlowErrorHandler(
    private val viewModel: TextTranslateViewModel
) {

    fun handle(throwable: Throwable) {
        // Throwables that are not base exceptions show the disconnect text; the state and aiplusJob
        // are reset in both cases.
        throwable.asBaseExceptionOrNull().run {
            when (this?.code) {
                // Codes 24201 and 24202 both publish AiplusExpired and differ only in the effect:
                // the guide screen or the expired dialog.
                24201 -> {
                    viewModel.eventBus.publishEvent(Event.Translate.AiplusExpired)
                    viewModel.setEffect {
                        TextTranslateEffect.NavigateToAiplusGuide
                    }
                }

                24202 -> {
                    viewModel.eventBus.publishEvent(Event.Translate.AiplusExpired)
                    viewModel.setEffect {
                        TextTranslateEffect.ShowExpiredDialog
                    }
                }

                else -> viewModel.setToastEffect(builder = { this?.message ?: LangSet["disconnect_interval"] })
            }

            val state = viewModel.state.value
            // Other states are left as they are, since only Loaded carries the loading flags.
            if (state is TextTranslateState.Loaded) {
                viewModel.setState {
                    state.copy(
                        isLoading = false,
                        isTranslating = false
                    )
                }
            }
            viewModel.aiplusJob = null
        }
    }
}
