/*
 * Clears the stored language set, resets its last timestamp to zero, and returns None.
 */
package com.torberex.domain.usecase.langset

import com.torberex.domain.model.None
import com.torberex.domain.repository.LangSetRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class ClearLangSetUseCase @Inject constructor(
    private val langSetRepository: LangSetRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    override suspend fun execute(params: Unit): None {
        langSetRepository.clear()
        // This runs only after clear() returns, so if clear() throws, the old timestamp stays.
        preferenceRepository.setLastLangSetTimeStamp(0L)
        return None
    }
}
