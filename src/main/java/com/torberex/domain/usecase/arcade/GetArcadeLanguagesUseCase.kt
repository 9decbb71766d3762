/*
 * Fetches the arcade language list for the native language of the user returned by getMe. It reads
 * the user first, then asks ArcadeRepository, and emits the result once per collection.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeLanguageEntities
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetArcadeLanguagesUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ArcadeLanguageEntities>(
    ioDispatcher
) {

    override fun execute(params: Unit): Flow<ArcadeLanguageEntities> {
        return flow {
            emit(
                arcadeRepository.getArcadeLanguage(
                    userRepository.getMe()?.nativeLanguage?.id ?: -1
                )
            )
        }
    }
}
