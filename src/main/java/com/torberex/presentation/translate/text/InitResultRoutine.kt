/*
 * Collects the initialization result flow with InitResultCollector and suspends until the flow
 * completes.
 */
package com.torberex.presentation.translate.text

class InitResultRoutine(private val viewModel: TextTranslateViewModel) {
    suspend fun run() {
        viewModel.textTranslateResult.collect(InitResultCollector(viewModel))
    }
    
}
