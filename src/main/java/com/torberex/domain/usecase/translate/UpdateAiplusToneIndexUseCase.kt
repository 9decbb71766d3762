/*
 * Stores the given Int as the Aiplus tone index through the preference repository, passing the
 * value on unchanged with no range check here.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAiplusToneIndexUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Int, Unit>(ioDispatcher) {

    override suspend fun execute(params: Int) {
        preferenceRepository.updateAiplusToneIndex(params)
    }
}
