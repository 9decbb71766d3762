/*
 * Collects the view model's effect stream and passes each emitted effect to one
 * AiPlusHomeEffectHandler, built from the context and fragment.
 */
package com.torberex.presentation.aiplus.screen

import android.content.Context

class AiPlusHomeEffectCollector(
    private val viewModel: AiPlusHomeViewModel,
    private val context: Context,
    private val fragment: AiPlusHomeFragment
) {
    /**
     * Suspends for as long as collection runs, so it must be launched from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.effect.collect(
            AiPlusHomeEffectHandler(context, fragment, viewModel)
        )
    }
}
