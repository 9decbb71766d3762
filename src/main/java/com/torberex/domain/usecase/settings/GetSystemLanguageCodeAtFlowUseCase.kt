/*
 * Exposes the saved system language code as a Flow that emits one value and then completes.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetSystemLanguageCodeAtFlowUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, String>(ioDispatcher) {

    /**
     * The read is deferred: it runs each time the returned flow is collected, not when execute is
     * called.
     */
    override fun execute(params: Unit): Flow<String> = flow {
        emit(preferenceRepository.getSystemLanguageCode().first())
    }
}
