/*
 * Launches a machine-translation request for an entry in the producer's scope and sends the use
 * case's result, whether success or failure, straight to the producer's channel.
 */
package com.torberex.presentation.translate.translator

import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal fun TextTranslator.launchMtTranslation(
    producer: ProducerScope<Result<TranslationResult>>,
    entry: TranslationEntry
) {
    // A new entry cancels the pending MT job before replacing it.
    mtJob?.cancel()
    mtJob = producer.launch {
        val params = TorberexTranslationUseCase.Params(
            entry.content,
            entry.fromLanguageId,
            entry.toLanguageId,
            true
        )
        // A running elastic search is cancelled before the MT request starts
        elasticJob?.cancel()
        val result = torberexTranslationUseCase(params)
        producer.send(result)
    }
}
