/*
 * Stores the system language code through the preference repository in a single suspend call, with
 * no flow around it.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateLocalDatastoreSystemLanguageCodeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateLocalDatastoreSystemLanguageCodeUseCase.Params, Unit>(ioDispatcher) {

    override suspend fun execute(params: Params) {
        preferenceRepository.setSystemLanguageCode(params.systemLanguageCode)
    }

    /**
     * The typed wrapper keeps callers from passing an arbitrary String where this use case's
     * parameter is expected.
     */
    @JvmInline
    value class Params(val systemLanguageCode: String)
}
