/*
 * Exposes the stored current domain as a one-element flow. Each collection reads the preference's
 * first value and completes, so later domain changes are not emitted.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetCurrentDomainByFlowUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, String>(ioDispatcher) {

    override fun execute(params: Unit): Flow<String> = flow {
        emit(preferenceStorage.currentDomain.first())
    }
}
