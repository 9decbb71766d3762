/*
 * Exposes the system language code write as a cold flow, so the repository is called only when a
 * collector subscribes, and again on each collection.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> {
        return flow {
            preferenceRepository.setSystemLanguageCode(params.systemLanguageCode)
            // Unit arrives only after the write returns; a failing write throws before anything is
            // emitted.
            emit(Unit)
        }
    }

    @JvmInline
    value class Params(val systemLanguageCode: String)
}
