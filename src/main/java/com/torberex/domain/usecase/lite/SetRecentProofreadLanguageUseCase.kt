/*
 * Remembers the most recently used proofread language id in preferences rather than the lite
 * repository, and signals completion with None.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetRecentProofreadLanguageUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetRecentProofreadLanguageUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        preferenceRepository.setRecentProofreadLanguageId(params.langId)
        // Whatever the preference write returns is discarded; None is returned only after that
        // call completes.
        return None
    }

    /**
     * langId is stored with no range check.
     */
    @JvmInline
    value class Params(val langId: Int)
}
