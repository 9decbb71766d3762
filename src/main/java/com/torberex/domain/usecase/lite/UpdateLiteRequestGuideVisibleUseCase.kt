/*
 * Stores whether the lite request guide is visible by writing a single Boolean through
 * PreferenceRepository.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateLiteRequestGuideVisibleUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateLiteRequestGuideVisibleUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        preferenceRepository.updateLiteRequestGuideVisible(params.isVisible)

        // The update call's result is not used; None is returned once the preference write call
        // returns.
        return None
    }

    /**
     * Wraps the single Boolean flag as this use case's Params type.
     */
    @JvmInline
    value class Params(val isVisible: Boolean)
}
