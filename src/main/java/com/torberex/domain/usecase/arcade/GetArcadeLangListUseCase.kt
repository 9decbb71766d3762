/*
 * Fetches the arcade language list for the current user. GetMeUseCase is called first with the
 * CachePolicy type Always, and its user's language id is then passed to
 * ArcadeRepository.getLanguageList. A failed user lookup rethrows its exception.
 */
package com.torberex.domain.usecase.arcade

import repositories.ArcadeRepository
import core.CoroutineDispatcherProvider
import core.Result
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.BaseUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import arcademodel.ArcadeLanguageList
import kotlin.Unit
import entity.ArcadeLanguageEntity

class GetArcadeLangListUseCase(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val arcadeRepository: ArcadeRepository,
    private val getMeUseCase: GetMeUseCase,
) : BaseUseCase<Unit, ArcadeLanguageList>(coroutineDispatcherProvider) {


    override suspend fun execute(params: Unit): ArcadeLanguageList {

        return when (val userInfo = getMeUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> {
                // Throws ClassCastException if the returned data is not an
                // ArcadeLanguageEntity.User.
                arcadeRepository.getLanguageList((userInfo.data as ArcadeLanguageEntity.User).language.id)
            }
            is Result.Failure -> throw userInfo.exception
        }
    }
}
