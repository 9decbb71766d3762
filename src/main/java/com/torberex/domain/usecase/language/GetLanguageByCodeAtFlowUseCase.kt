/*
 * Emits a single language entry looked up by code, using the given code or, when it is null, the
 * first value of the system language code preference. The lookup runs again each time the returned
 * cold flow is collected.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetLanguageByCodeAtFlowUseCase @Inject constructor(
    val languageListRepository: LanguageListRepository,
    val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetLanguageByCodeAtFlowUseCase.Params, LanguageInfoEntity>(ioDispatcher) {
    @JvmInline
    value class Params(val code: String? = null)

    override fun execute(params: Params): Flow<LanguageInfoEntity> = flow {
        /**
         * Null is the default, so Params() always resolves to the system language.
         */
        val code = params.code ?: preferenceRepository.getSystemLanguageCode().first()
        emit(languageListRepository.getByCode(code))
    }
}
