package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.presentation.common.eventbus.Event

class AiplusFlowErrorHandler(
    private val viewModel: TextTranslateViewModel
) {

    fun handle(throwable: Throwable) {
        // Throwables that are not base exceptions are dropped: no effect, no state reset, and
        // aiplusJob is kept.
        throwable.asBaseExceptionOrNull()?.run {
            when (this.code) {
                // Both codes publish AiplusExpired; 24201 opens the guide and 24202 shows the
                // expired dialog.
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

                else -> viewModel.setToastEffect(builder = { this.message })
            }

            // The flags are reset only if the state is Loaded at this point.
            val state = viewModel.state.value
            if (state is TextTranslateState.Loaded) {
                viewModel.setState {
                    state.copy(
                        isLoading = false,
                        isTranslating = false
                    )
                }
            }
            // Clearing the job makes shouldCollect false in NavigateToDestinationEffect.
            viewModel.aiplusJob = null
        }
    }
}
