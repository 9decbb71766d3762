/*
 * Answers a pro's incoming request, either accepting it with a suggested price or rejecting it
 * with a reason. The outer when picks the repository call by requestType, and the inner when picks
 * accept or reject by the Params subtype. Each branch passes isAccept explicitly rather than
 * deriving it. Only the Translation and Proofread request types are handled.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AnswerProRequestUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AnswerProRequestUseCase.Params, None>(ioDispatcher) {
    /**
     * Both subtypes carry requestType and id, so the request type can be checked before knowing
     * whether the answer is an accept or a reject.
     */
    sealed interface Params {
        val requestType: RequestType
        val id: Long
        data class Accept(
            override val requestType: RequestType,
            override val id: Long,
            val suggestPrice: Int,
            val memo: String? = null,
            val suggestDeadline: Long? = null,
        ) : Params
        data class Reject(
            override val requestType: RequestType,
            override val id: Long,
            val reasonKey: String,
            val reasonMemo: String? = null
        ) : Params
    }

    override suspend fun execute(params: Params): None {
        return when (params.requestType) {
            RequestType.Translation -> {
                when (params) {
                    is Params.Accept -> {
                        // For an accept, price, memo and deadline follow isAccept by position. The
                        // Reject call below instead names reasonKey and reasonMemo and leaves the
                        // price fields out.
                        proRepository.answerProTranslateRequest(
                            params.id,
                            isAccept = true,
                            params.suggestPrice,
                            params.memo,
                            params.suggestDeadline
                        )
                    }
                    is Params.Reject -> {
                        proRepository.answerProTranslateRequest(
                            params.id,
                            isAccept = false,
                            reasonKey = params.reasonKey,
                            reasonMemo = params.reasonMemo
                        )
                    }
                }
            }
            RequestType.Proofread -> {
                when (params) {
                    is Params.Accept -> {
                        // Unlike the translation call, memo and deadline are passed by name here,
                        // so renaming those parameters in answerProProofreadRequest breaks this
                        // call.
                        proRepository.answerProProofreadRequest(
                            params.id,
                            isAccept = true,
                            params.suggestPrice,
                            memo = params.memo,
                            deadline = params.suggestDeadline
                        )
                    }
                    is Params.Reject -> {
                        proRepository.answerProProofreadRequest(
                            params.id,
                            isAccept = false,
                            reasonKey = params.reasonKey,
                            reasonMemo = params.reasonMemo
                        )
                    }
                }
            }
            else -> {
                // Any other RequestType fails with an IllegalArgumentException with an empty
                // message, before any repository call is made.
                throw IllegalArgumentException("")
            }
        }
    }
}
