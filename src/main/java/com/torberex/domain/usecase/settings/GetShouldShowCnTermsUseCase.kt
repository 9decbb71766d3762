/*
 * Reports whether the CN terms should be shown, reading the stored flag once on the injected
 * dispatcher.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetShouldShowCnTermsUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(ioDispatcher) {

    override suspend fun execute(params: Unit): Boolean {
        // Only the first emitted value is returned, so later changes to the flag are not observed
        // by this call.
        return preferenceStorage.shouldShowCnTerms.first()
    }
}
