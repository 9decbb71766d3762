/*
 * Decides whether the arcade notice should be suppressed by combining a stored timestamp, a fixed
 * opening date and the current time, and emits one Boolean each time the flow is collected.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import com.torberex.domain.util.TimeUtils
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class CheckArcadeNoticeShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(
    ioDispatcher
) {

    override fun execute(params: Unit): Flow<Boolean> {
        return flow {
            val openDate = TimeUtils.parseDateToLong(LocalDate.of(2024, 12, 17))
            val currentDate = TimeUtils.parseCurrentTimeToLong()
            val lastNotShownDate = preferenceRepository.getArcadeNoticeNotShownDate().first()
            // 86_400_000 ms = one day
            val shouldShow = lastNotShownDate + 86_400_000L + 1 > currentDate ||
                    currentDate >= openDate
            // Emits true only when the stored time is more than one day plus 1 ms old and the
            // opening date has not yet been reached; for example, stored 1_000 and now 86_401_001
            // gives 86_401_001 > 86_401_001, which is false.
            emit(!shouldShow)
        }
    }
}
