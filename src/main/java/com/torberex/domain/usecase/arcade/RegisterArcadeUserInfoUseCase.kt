/*
 * Registers the arcade user's profile (gender, age, native and learning language ids) through the
 * arcade repository and exposes the call as a cold Flow of Unit. Each Params field maps one to one
 * onto a named argument of the repository call.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterArcadeUserInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<RegisterArcadeUserInfoUseCase.Params, Unit>(ioDispatcher) {

    /**
     * The flow body runs only when the flow is collected, and again for every collector, so each
     * collection repeats the registration.
     */
    override fun execute(params: Params): Flow<Unit> = flow {
        arcadeRepository.registerArcadeUserInfo(
            gender = params.gender,
            age = params.age,
            nativeLanguageId = params.nativeLanguageId,
            learningLanguageId = params.learningLanguageId
        )

        // Unit is emitted only after the repository call returns. If the call throws, nothing is
        // emitted and the flow fails with that exception.
        emit(Unit)
    }

    data class Params(
        val gender: String,
        val age: Int,
        val nativeLanguageId: Int,
        val learningLanguageId: Int
    )
}
