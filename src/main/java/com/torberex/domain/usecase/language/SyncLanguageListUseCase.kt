/*
 * Re-syncs the in-app language list for the stored system language code when the list is empty or
 * the given timestamp is newer than the saved one, then saves that timestamp. The timestamp is
 * written only after syncLangList returns.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class SyncLanguageListUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Long, Unit?>(ioDispatcher) {

    override suspend fun execute(timeStamp: Long) {
        // With a saved timestamp of 100, a call with 100 syncs only if the list is empty, while a
        // call with 101 syncs and saves 101; when the list is empty, the saved timestamp is never
        // read.
        if (isLangListEmpty() || isNewTimestamp(timeStamp)) {
            val langCode = getSystemLangCode()
            syncLangList(langCode)
            updateTimeStamp(timeStamp)
        }
    }

    /**
     * A size of zero or below counts as empty.
     */
    private suspend fun isLangListEmpty() = (languageListRepository.getInAppLangListSize().value <= 0)

    private suspend fun isNewTimestamp(nowTimestamp: Long): Boolean =
        preferenceRepository.getLastLangListTimeStamp().first() < nowTimestamp

    private suspend fun getSystemLangCode(): String = preferenceRepository.getSystemLanguageCode().first()

    private suspend fun syncLangList(langCode: String) = languageListRepository.syncLangList(langCode)

    private suspend fun updateTimeStamp(timeStamp: Long) = preferenceRepository.setLastLangListTimeStamp(timeStamp)
}
