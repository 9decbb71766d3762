/*
 * Keeps the locally stored system language code in step with the current user's, which is fetched
 * with a refresh cache policy. Cached language sets, language lists and their timestamps are wiped
 * whenever that code changes or no user is returned.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.LangSetRepository
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * 서버에서 제공하는 시스템 언어를 내부적으로 저장하고 있는 시스템 언어와 비교해서 값이 다를 경우만 새로운 값으로 업데이트한다.
 */
class SyncSystemLanguageCodeUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    private val langSetRepository: LangSetRepository,
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        // A null user leaves the stored code untouched but still clears every cached language
        // entry.
        val me = userRepository.getMe(CachePolicy(CachePolicy.Type.Refresh)) ?: run {
            clearStorageLanguageInfo()
            return
        }
        val systemLanguage = me.systemLanguage.code
        // first() reads just the current stored value instead of observing later changes.
        val systemLanguageCode = preferenceRepository.getSystemLanguageCode().first()
        if (systemLanguage != systemLanguageCode) {
            preferenceRepository.setSystemLanguageCode(me.systemLanguage.code)
            clearStorageLanguageInfo()
        }
    }

    /**
     * This is shared by the no-user path and the changed-code path, so both reset the data and its
     * timestamps the same way.
     */
    private suspend fun clearStorageLanguageInfo() {
        langSetRepository.clear()
        languageListRepository.clear()
        preferenceRepository.setLastLangSetTimeStamp(0)
        preferenceRepository.setLastLangListTimeStamp(0)
    }
}
