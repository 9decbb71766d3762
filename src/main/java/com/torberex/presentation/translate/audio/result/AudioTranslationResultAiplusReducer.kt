/*
 * Produces a copy of a captured Success state with the AI Plus flag and user replaced, while every
 * other field, such as transcript and tones, carries over unchanged.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.user.UserEntity

internal class AudioTranslationResultAiplusReducer(
    private val aiplusAvailability: AiplusRequestAvailableEntity,
    private val currentState: AudioTranslationResultState.Success,
    private val user: UserEntity,
) : (AudioTranslationResultState) -> AudioTranslationResultState {

    override fun invoke(current: AudioTranslationResultState): AudioTranslationResultState {
        // The current state passed to invoke is not read.
        return currentState.copy(
            isAiplusAvailable = aiplusAvailability.isRequestAllowed,
            userEntity = user
        )
    }
}
