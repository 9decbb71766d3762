/*
 * Reads the current domain from preference storage and emits it once, wrapped in a CurrentDomain.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.settings.CurrentDomain
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetCurrentDomainAtFlowUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, CurrentDomain>(ioDispatcher) {

    override fun execute(params: Unit): Flow<CurrentDomain> = flow {
        // first() takes only the value present now and stops collecting the preference flow, so
        // later changes to the domain are not emitted here.
        val domain = preferenceStorage.currentDomain.first()

        emit(CurrentDomain(domain))
    }
}
