/*
 * Returns the stored setting for how long the notice toast stays hidden, read once from
 * preferences.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * 노티스 toast를 지정한 기간동안 보지 않는 설정 값을 반환해주는 usecase이다.
 */
class GetNewsNotShownDateOneShotUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(ioDispatcher) {

    override suspend fun execute(params: Unit): Int {
        // Only the current value is taken, and the Int is returned as stored, with no range check.
        return preferenceRepository.getNewsNotShownDate().first()
    }
}
