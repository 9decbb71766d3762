/*
 * Reads the stored news-not-shown date once from the preference repository and returns it wrapped
 * in DomainTypeModel; the value may be null.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetNewsNotShownDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<Int?>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainTypeModel<Int?> {
        // first() suspends until the flow's first emission and then stops collecting.
        return DomainTypeModel(preferenceRepository.getNewsNotShownDate().first())
    }
}
