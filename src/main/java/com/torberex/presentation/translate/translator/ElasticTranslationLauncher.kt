/*
 * Runs an elastic-search translation in the producer's scope, building a payload from the last
 * input and the entry's text, and sends the use case's outcome to the producer's channel.
 */
package com.torberex.presentation.translate.translator

import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.usecase.translate.ElasticTranslationUseCase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal fun TextTranslator.launchElasticTranslation(
    producer: ProducerScope<Result<TranslationResult>>,
    entry: TranslationEntry
) {
    // Cancelling the previous elastic job first lets a newer entry replace it.
    elasticJob?.cancel()
    elasticJob = producer.launch {
        val payload = elasticSearchPayload(lastTranslationInput, entry.content)
        val params = ElasticTranslationUseCase.Params(
            payload,
            entry.fromLanguageId,
            entry.toLanguageId
        )
        val result = elasticTranslationUseCase(params)
        // A Success is remapped with the entry's text before sending, while a Failure is sent
        // unchanged.
        if (result is Result.Success) {
            val translation = result.data.mapToTranslationResult(entry.content)
            producer.send(Result.Success(translation))
        } else if (result is Result.Failure) {
            producer.send(result)
        }
    }
}
