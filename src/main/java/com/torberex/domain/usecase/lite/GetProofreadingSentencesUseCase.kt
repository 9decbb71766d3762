package com.torberex.domain.usecase.lite

import com.torberex.domain.model.lite.ProofreadingSentence
import com.torberex.domain.model.lite.UserProofreadingSentences
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetProofreadingSentencesUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Long, UserProofreadingSentences>(ioDispatcher) {

    override suspend fun execute(params: Long): UserProofreadingSentences {
        val proofread = liteRepository.getProofreadDetail(params)
        // Only the first response whose user isMe counts. Without one, proofreadId is null and memo
        // is empty.
        val userResponse = proofread.responses.firstOrNull {
            it.user.isMe
        }
        // Only editable sentences of the user's response can supply an edit. A non-editable one
        // with a matching index is ignored.
        val userEditableSentences = userResponse?.sentenceEntities?.filter {
            it.isEditable
        }
        return UserProofreadingSentences(
            proofreadId = userResponse?.id,
            sentences = proofread.sentenceEntities.filter {
                it.isEditable
            }.map {
                // proofread takes the user's content for the same index, else the original
                // content. So a sentence the user never touched shows its source unchanged.
                ProofreadingSentence(
                    index = it.index,
                    origin = it.content,
                    proofread = userEditableSentences?.firstOrNull { s ->
                        s.index == it.index
                    }?.content ?: it.content,
                )
            },
            memo = userResponse?.memo ?: ""
        )
    }
}
