/*
 * Stores the current time in preferences as the moment the arcade notice popup was hidden. It
 * takes no input and returns no result.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 아케이드에서 이벤트 팝업 안보기 기능 날짜 업데이트
 */
class UpdateArcadeNoticeNotShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        // The timestamp comes from TimeUtils as a Long, so only values made by the same helper can
        // be compared with it.
        val invisibleDate = TimeUtils.parseCurrentTimeToLong()
        preferenceRepository.updateArcadeNoticeNotShownDate(invisibleDate)
    }
}
