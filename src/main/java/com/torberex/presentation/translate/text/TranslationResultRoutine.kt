/*
 * Passes the translator's result flow to TranslationResultHandler. collectLatest cancels any
 * handling still running when a newer result arrives.
 */
package com.torberex.presentation.translate.text

import kotlinx.coroutines.flow.collectLatest

class TranslationResultRoutine(private val viewModel: TextTranslateViewModel) {
    suspend fun run() {
        val translationResultHandler = TranslationResultHandler(viewModel)
        viewModel.translator.getResult().collectLatest(translationResultHandler::handle)
    }
}
