/*
 * Reads the tone index a single time by taking the current value of the same preference flow that
 * GetAiplusToneIndexByFlowUseCase exposes.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetAiplusToneIndexUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(ioDispatcher) {
    override suspend fun execute(params: Unit): Int {
        // first() suspends for the first emission, then cancels collection; it throws
        // NoSuchElementException if the flow completes without emitting.
        return preferenceRepository.getAiplusToneIndex().first()
    }
}
