/*
 * Swaps the source and target translation languages by writing each pair member's id into the
 * opposite slot through two update use cases, run one after the other.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SwapTranslateLanguageUseCase @Inject constructor(
    private val updateTranslateFromLanguageUseCase: UpdateTranslateFromLanguageIdUseCase,
    private val updateTranslateToLanguageUseCase: UpdateTranslateToLanguageIdUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<LanguagePair, None>(ioDispatcher) {

    override suspend fun execute(params: LanguagePair): None {
        val fromLanguageId = params.from.id

        // Nothing to swap for the Int.MAX_VALUE source id or identical languages
        if (fromLanguageId == Int.MAX_VALUE ||
            fromLanguageId == params.to.id
        ) {
            return None
        }

        // The target id becomes the new source first; for example, from 3 and to 7 stores source
        // 7, then target 3.
        updateTranslateFromLanguageUseCase(UpdateTranslateFromLanguageIdUseCase.Params(params.to.id))
        // Reads params.from rather than the value just written, so the swap needs no temporary
        // variable.
        updateTranslateToLanguageUseCase(UpdateTranslateToLanguageIdUseCase.Params(params.from.id))

        return None
    }
}
