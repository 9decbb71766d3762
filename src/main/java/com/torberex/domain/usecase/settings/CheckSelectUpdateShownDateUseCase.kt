/*
 * Emits whether more than 24 hours have passed since the stored select-update date. It compares
 * the current time from TimeUtils with the first value of the preference flow.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class CheckSelectUpdateShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(ioDispatcher) {

    override fun execute(params: Unit): Flow<Boolean> = flow {
        val currentDate = TimeUtils.parseCurrentTimeToLong()
        val shownDate = preferenceRepository.getSelectUpdateNotShownDate()
        // The comparison is strict: a gap of exactly 86,400,000 ms gives false, and one ms more
        // gives true.
        emit(currentDate - shownDate.first() > HOUR_24_TO_MILLISECOND)
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 ms.
         */
        private const val HOUR_24_TO_MILLISECOND = 86_400_000
    }
}
