/*
 * Asks the translate repository whether an image translation request is valid. Param carries the
 * rudId, content, file path, language pair and user, and the repository's single ValidRequestCheck
 * is emitted when the flow is collected.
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

class CheckValidImageRequestUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<CheckValidImageRequestUseCase.Param, ValidRequestCheck>(ioDispatcher) {
    /**
     * Each collection repeats the repository call and emits one result. A failure reaches the
     * collector as an exception, not as a value.
     */
    override fun execute(params: Param): Flow<ValidRequestCheck> = flow {
        emit(
            translateRepository.checkValidImageRequest(
                params.rudId,
                params.content,
                params.filePath,
                params.fromLanguageId,
                params.toLanguageId,
                params.user
            )
        )
    }

    /**
     * Fields are forwarded in declaration order, so changing either this class or the repository
     * call means updating both.
     */
    data class Param(
        val rudId: Long,
        val content: String,
        val filePath: String,
        val fromLanguageId: Int,
        val toLanguageId: Int,
        val user: UserEntity
    )
}
