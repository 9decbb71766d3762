/*
 * Stores the current time, as the long that TimeUtils.parseCurrentTimeToLong returns, as the
 * select-update not-shown date in the preference repository, running on the injected dispatcher
 * with no input or result.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSelectUpdateNotShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        val seekDate = TimeUtils.parseCurrentTimeToLong()
        preferenceRepository.updateSelectUpdateNotShownDate(seekDate)
    }
}
