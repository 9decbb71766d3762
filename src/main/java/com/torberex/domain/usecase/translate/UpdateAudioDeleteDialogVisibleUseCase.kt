/*
 * Forwards an update of the audio delete dialog visibility preference to the preference
 * repository; it takes no input and returns the repository's None result directly.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAudioDeleteDialogVisibleUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    override suspend fun execute(params: Unit): None =
        preferenceRepository.updateAudioDeleteDialogVisible()
}
