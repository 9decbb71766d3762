/*
 * Records in preference storage that the CN terms were agreed to, on the injected dispatcher. It
 * takes no input and returns nothing.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetCnTermsAgreeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        preferenceStorage.setCnTermsAgreed()
    }
}
