/*
 * Reads the voice event terms visibility preference once and returns it wrapped in
 * DomainTypeModel.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetVoiceEventTermsVisibilityUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<Boolean>>(ioDispatcher) {

    /**
     * first() suspends until the preference flow emits, keeps that value and cancels the rest of
     * the flow; if the flow completes without emitting, first() throws NoSuchElementException.
     */
    override suspend fun execute(params: Unit): DomainTypeModel<Boolean> =
        DomainTypeModel(preferenceRepository.getVoiceEventTermsVisibility().first())
}
