/*
 * Wraps one repository check of whether a text translation request is valid for a given user and
 * language pair, and exposes the answer as a single-element Flow. Callers build a Params and run
 * it through the FlowUseCase base, which receives the injected dispatcher.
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

class CheckValidTextRequestUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<CheckValidTextRequestUseCase.Params, ValidRequestCheck>(ioDispatcher) {

    /**
     * The flow is cold, so the repository is queried only when a collector starts, once per
     * collection. If the check throws, the flow ends without emitting.
     */
    override fun execute(params: Params): Flow<ValidRequestCheck> = flow {
        emit(
            translateRepository.checkValidTextRequest(
                params.content,
                params.fromLanguageId,
                params.toLanguageId,
                params.user
            )
        )
    }

    /**
     * All four fields are forwarded unchanged, in this order, to checkValidTextRequest.
     */
    data class Params(
        val content: String,
        val fromLanguageId: Int,
        val toLanguageId: Int,
        val user: UserEntity
    )

}
