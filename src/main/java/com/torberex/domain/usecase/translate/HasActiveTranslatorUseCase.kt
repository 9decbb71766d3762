/*
 * Asks the translate repository about translators for a source and target language pair and
 * reduces the reply to one flag wrapped in DomainTypeModel, run on the injected dispatcher through
 * CoroutineUseCase.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HasActiveTranslatorUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<HasActiveTranslatorUseCase.Params, DomainTypeModel<Boolean>>
    (ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        val translatorStatus = translateRepository.getActiveTranslator(
            params.fromLanguageId,
            params.toLanguageId
        )

        // True if at least one entry reports exists; an empty list gives false.
        return DomainTypeModel(translatorStatus.list.any { it.exists })
    }

    data class Params(
        val fromLanguageId: Int,
        val toLanguageId: Int
    )

}
