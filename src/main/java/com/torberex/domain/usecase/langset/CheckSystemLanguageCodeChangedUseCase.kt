/*
 * Checks whether a system language code from the caller differs from the one stored in
 * preferences, and returns the answer wrapped in DomainTypeModel.
 */
package com.torberex.domain.usecase.langset

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CheckSystemLanguageCodeChangedUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CheckSystemLanguageCodeChangedUseCase.Params, DomainTypeModel<Boolean>>(ioDispatcher) {

    @JvmInline
    value class Params(val systemLanguageCode: String)

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        /**
         * Only the current stored value is compared: with "en" stored and "de" passed, changed is
         * true; with "en" for both, changed is false.
         */
        val changed = preferenceRepository.getSystemLanguageCode().first() != params.systemLanguageCode
        return DomainTypeModel(changed)
    }
}
