package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetCurrentDomainUrlUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(ioDispatcher) {

    /**
     * One-shot suspending read of the current domain. first() suspends until the preference flow
     * yields a value, then stops collecting and returns it.
     */
    override suspend fun execute(params: Unit): String {
        return preferenceStorage.currentDomain.first()
    }
}
