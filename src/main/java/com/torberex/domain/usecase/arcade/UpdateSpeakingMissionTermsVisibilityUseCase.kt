/*
 * Asks the preference repository to update the speaking mission terms popup visibility setting and
 * passes back its None result.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 스피킹 미션 자세히 보기 팝업 안보기 기능 업데이트
 */
class UpdateSpeakingMissionTermsVisibilityUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    /**
     * This takes no input, so the value that gets stored is chosen inside
     * updateSpeakingMissionTermsVisibility.
     */
    override suspend fun execute(params: Unit): None {
        return preferenceRepository.updateSpeakingMissionTermsVisibility()
    }

}
