/*
 * Reads the stored speaking mission terms visibility flag once and returns it wrapped in a
 * DomainTypeModel.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetSpeakingMissionTermsVisibilityUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, DomainTypeModel<Boolean>>(ioDispatcher) {
    /**
     * first() suspends until the preference flow emits, keeps that value and stops collecting, so
     * later changes are not seen; an empty flow throws NoSuchElementException.
     */
    override suspend fun execute(params: Unit) = DomainTypeModel(
        preferenceRepository.speakingMissionTermsVisibility.first()
    )
}
