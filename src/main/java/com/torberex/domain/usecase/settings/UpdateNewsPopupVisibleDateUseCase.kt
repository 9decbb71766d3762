/*
 * Records the news popup visible timestamp as a Long through the preference repository and signals
 * completion with the None object rather than Unit, matching the result type declared to its base
 * class.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateNewsPopupVisibleDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateNewsPopupVisibleDateUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        preferenceRepository.updateNewsPopupVisibleDate(params.updateTimeStamp)
        // None is returned only after the repository update has returned.
        return None
    }

    @JvmInline
    value class Params(val updateTimeStamp: Long)
}
