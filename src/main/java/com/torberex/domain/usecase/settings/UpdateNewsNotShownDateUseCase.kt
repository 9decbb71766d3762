/*
 * Records the news not-shown date by passing an Int straight to the preference repository.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateNewsNotShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Int, Unit>(ioDispatcher) {

    /**
     * The Int is forwarded as is, with no range or zero check here.
     */
    override suspend fun execute(updateDate: Int) {
        preferenceRepository.updateNewsNotShownDate(updateDate)
    }
}
