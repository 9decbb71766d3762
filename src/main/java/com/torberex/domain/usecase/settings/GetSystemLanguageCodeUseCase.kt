package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetSystemLanguageCodeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainTypeModel<String> {
        // This is a single read of the saved language code; callers see no later changes.
        return DomainTypeModel(preferenceRepository.getSystemLanguageCode().first())
    }
}
