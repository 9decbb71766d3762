/*
 * Copies a remote language list into local storage and answers all language lookups from that
 * local store. Most methods delegate straight to the local data source. getLanguagePair and
 * swapTranslateLanguage read and write the chosen from/to language ids in PreferenceStorage, doing
 * the two reads or writes concurrently as children of the caller's coroutine. getDetectedLanguage
 * accepts a detection only when the confidence is high enough and the code is in the CrowdTr list.
 */
package com.torberex.data.repository.language

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.translate.LanguageDetectionResult
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

class LanguageListRepositoryImpl @Inject constructor(
    private val languageListRemoteDataSource: LanguageListRemoteDataSource,
    private val languageListLocalDataSource: LanguageListLocalDataSource,
    private val preferenceStorage: PreferenceStorage,
) : LanguageListRepository {

    override suspend fun getInAppLangListSize() =
        languageListLocalDataSource.getInAppLangListSize()

    /**
     * Inserts the list fetched for langCode into the local store. If the remote call throws,
     * nothing is inserted and the exception reaches the caller.
     */
    override suspend fun syncLangList(langCode: String): None {
        val remoteLangList = languageListRemoteDataSource.getLanguageList(langCode)
        languageListLocalDataSource.insertAll(remoteLangList)
        return None
    }

    override suspend fun getByType(type: LanguageType) =
        languageListLocalDataSource.getByType(type)

    override suspend fun getByTypes(type: LanguageType) =
        languageListLocalDataSource.getByTypes(type)

    override suspend fun getByCode(code: String) =
        languageListLocalDataSource.getByCode(code)

    override suspend fun getById(id: Int) =
        languageListLocalDataSource.getById(id)

    override suspend fun getListByIds(ids: List<Int>) =
        languageListLocalDataSource.getListByIds(ids)

    override suspend fun getLanguageInfosByIds(ids: List<Int>) =
        languageListLocalDataSource.getLanguageListsByIds(ids)

    override suspend fun clear() {
        languageListLocalDataSource.clear()
    }

    override suspend fun getLanguagePair(): LanguagePair {
        // Built on the caller's context, so both reads run as its children and are cancelled with
        // it. awaitAll returns results in argument order, so index 0 is the from id and index 1 is
        // the to id.
        val scope = CoroutineScope(coroutineContext)
        val fromId = scope.async { preferenceStorage.translateFromLanguageId.first() }
        val toId = scope.async { preferenceStorage.translateToLanguageId.first() }
        val languageCode = awaitAll(fromId, toId)

        val fromCode = languageCode[0]
        val toCode = languageCode[1]

        // A from id equal to Int.MAX_VALUE, or one that getById cannot find, yields
        // DEFAULT_TRANSLATION_FROM_LANGUAGE.
        val fromLanguage = if (fromCode == Int.MAX_VALUE) {
            DEFAULT_TRANSLATION_FROM_LANGUAGE
        } else {
            try {
                getById(fromCode)
            } catch (e: NoSuchElementException) {
                DEFAULT_TRANSLATION_FROM_LANGUAGE
            }
        }

        // Unknown target language falls back to the system language
        val toLanguage = try {
            getById(toCode)
        } catch (e: NoSuchElementException) {
            val systemCode = preferenceStorage.systemLanguageCode.first()
            getByCode(systemCode.orEmpty())
        }

        return LanguagePair(fromLanguage, toLanguage)
    }

    override suspend fun swapTranslateLanguage(fromLanguageId: Int, toLanguageId: Int) {
        // Nothing is stored when the from id is Int.MAX_VALUE or both ids are equal. Otherwise the
        // ids are written crosswise and concurrently: for example, (3, 7) stores from=7 and to=3.
        if (fromLanguageId == Int.MAX_VALUE || fromLanguageId == toLanguageId) {
            return
        }

        val scope = CoroutineScope(coroutineContext)
        awaitAll(
            scope.async { preferenceStorage.setTranslateFromLanguageId(toLanguageId) },
            scope.async { preferenceStorage.setTranslateToLanguageId(fromLanguageId) }
        )
    }

    override suspend fun getDetectedLanguage(
        confidence: Double,
        contentLanguageCode: String
    ): LanguageDetectionResult {
        val crowdTrLanguages = getByType(LanguageType.CrowdTr).list
        // The comparison is strict, so a confidence of exactly 0.2 gives NotDetected. A confidence
        // of 0.21 passes only if contentLanguageCode matches a CrowdTr entry.
        val confidenceAvailable = confidence > CONFIDENCE_THRESHOLD
        val isAvailableLanguage = crowdTrLanguages.any {
            it.code == contentLanguageCode
        }

        return if (confidenceAvailable && isAvailableLanguage) {
            LanguageDetectionResult.Detected(getByCode(contentLanguageCode))
        } else {
            LanguageDetectionResult.NotDetected
        }
    }

    companion object {
        private const val CONFIDENCE_THRESHOLD = 0.2
    }
}
