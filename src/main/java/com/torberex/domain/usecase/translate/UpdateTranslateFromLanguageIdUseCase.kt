/*
 * Stores the chosen source-language id in preferences. The caller wraps the id in Params and gets
 * None back, because only the stored value matters.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateTranslateFromLanguageIdUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateTranslateFromLanguageIdUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        preferenceRepository.setTranslateFromLanguageId(params.langId)
        return None
    }

    /**
     * Only wraps the id. No range check is done, so any Int reaches the repository.
     */
    @JvmInline
    value class Params(
        val langId: Int
    )
}
