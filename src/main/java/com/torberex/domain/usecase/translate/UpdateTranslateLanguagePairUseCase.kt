/*
 * Stores the source-language and target-language ids in preferences from one list, running both
 * writes concurrently.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class UpdateTranslateLanguagePairUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<List<Int>, None>(ioDispatcher) {

    /**
     * params[0] is the source id and params[1] the target id. A list with fewer than two elements
     * throws, and any extra elements are ignored.
     */
    override suspend fun execute(params: List<Int>): None {
        // The scope reuses the caller's context and Job, so both launches are children of this
        // coroutine and are cancelled with it.
        val scope = CoroutineScope(coroutineContext)

        joinAll(
            scope.launch { preferenceRepository.setTranslateFromLanguageId(params[0]) },
            scope.launch { preferenceRepository.setTranslateToLanguageId(params[1]) }
        )

        return None
    }

}
