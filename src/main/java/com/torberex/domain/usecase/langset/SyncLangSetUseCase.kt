/*
 * Refetches the lang set for the system language when none is stored or the given timestamp is
 * newer than the saved one, then saves that timestamp. The language is resolved before that check,
 * so it is read even on calls that return early.
 */
package com.torberex.domain.usecase.langset

import com.torberex.domain.LanguageConst
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.repository.LangSetRepository
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class SyncLangSetUseCase @Inject constructor(
    private val langSetRepository: LangSetRepository,
    private val preferenceRepository: PreferenceRepository,
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(ioDispatcher) {
    override suspend fun execute(timestamp: Long) {
        val code = preferenceRepository.getSystemLanguageCode().first()
        val list = languageListRepository.getByType(LanguageType.LangSet).list
        // Falls back to English when the system language has no lang set
        val systemLanguage = if (list.any { it.code == code }) code else LanguageConst.English.code

        // Returns early only when a lang set exists and the timestamp is not newer: with 100
        // saved, passing 100 returns, while 101 refetches.
        if (!isLangSetEmpty() && !isNewTimestamp(timestamp)) return

        langSetRepository.fetchAndInsertLangSet(systemLanguage)
        // Saved after the fetch, so a fetch that throws leaves the old timestamp in place.
        preferenceRepository.setLastLangSetTimeStamp(timestamp)
    }

    private suspend fun isLangSetEmpty(): Boolean {
        return langSetRepository.getInAppLangSetSize().value < 1
    }

    private suspend fun isNewTimestamp(nowTimestamp: Long): Boolean {
        return preferenceRepository.getLastLangSetTimeStamp().first() < nowTimestamp
    }
}
