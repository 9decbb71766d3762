/*
 * Asks the translate repository whether an audio translation request is valid. Param bundles the
 * inputs, and the single ValidRequestCheck the repository returns is emitted as a flow. Nothing
 * runs until the flow is collected.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckValidAudioRequestUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<CheckValidAudioRequestUseCase.Param, ValidRequestCheck>(ioDispatcher) {
    /**
     * Emits exactly one value per collection. An exception from the repository call is not turned
     * into a value and reaches the collector instead.
     */
    override fun execute(params: Param): Flow<ValidRequestCheck> = flow {
        emit(
            translateRepository.checkValidAudioRequest(
                params.filePath,
                params.sttText,
                params.fromLanguageId,
                params.toLanguageId,
                params.user
            )
        )
    }

    /**
     * Fields go to the repository in this same order, so a change to either signature must keep
     * the two in step.
     */
    data class Param(
        val filePath: String,
        val sttText: String,
        val fromLanguageId: Int,
        val toLanguageId: Int,
        val user: UserEntity
    )
}
