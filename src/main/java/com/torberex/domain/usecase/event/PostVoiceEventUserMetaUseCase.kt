/*
 * Posts the user's demographic metadata for voice events, combining caller-supplied gender, age
 * and country-region id with a language id read from the current user. Execute first awaits getMe,
 * then awaits the repository post, and only after that emits Unit, so a collector can treat the
 * emission as completion.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostVoiceEventUserMetaUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<PostVoiceEventUserMetaUseCase.Params, Unit>(ioDispatcher) {

    data class Params(
        val gender: String,
        val age: Int,
        val countryRegionId: Int
    )

    override fun execute(params: Params): Flow<Unit> = flow {
        val me = userRepository.getMe()
        // -1 when the user or their native language is unknown
        val languageId = me?.nativeLanguage?.id ?: -1

        voiceEventRepository.postUserMeta(
            languageId,
            params.gender,
            params.age,
            params.countryRegionId
        )

        /**
         * If getMe or postUserMeta throws, this line is never reached and the exception reaches
         * the collector instead.
         */
        emit(Unit)
    }
}
