/*
 * Reads whether the modify-origin dialog should be shown, as a one-time Boolean from preferences.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CheckModifyOriginDialogVisibleUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(ioDispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        // first() takes only the first value the preference flow yields, so later preference
        // changes are not seen by this call.
        return preferenceRepository.getIsModifyOriginDialogVisible().first()
    }
}
