/*
 * Declares lookups over the language list by id, ids, code or LanguageType, plus list sync,
 * clearing, the current translation pair and language detection.
 */
package com.torberex.domain.repository

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.translate.LanguageDetectionResult

interface LanguageListRepository {
    suspend fun swapTranslateLanguage(fromLanguageId: Int, toLanguageId: Int)

    suspend fun getListByIds(ids: List<Int>): DomainListModel<LanguageInfoEntity>

    /**
     * getByType and getByTypes both take a single LanguageType. They differ only in the return
     * wrapper: DomainListModel versus a plain List.
     */
    suspend fun getByType(type: LanguageType): DomainListModel<LanguageInfoEntity>

    suspend fun getByTypes(type: LanguageType): List<LanguageInfoEntity>

    suspend fun getById(id: Int): LanguageInfoEntity

    suspend fun getByCode(code: String): LanguageInfoEntity

    suspend fun getInAppLangListSize(): DomainTypeModel<Int>

    suspend fun syncLangList(langCode: String): None

    suspend fun clear()

    suspend fun getLanguagePair(): LanguagePair

    suspend fun getLanguageInfosByIds(ids: List<Int>): List<LanguageInfoEntity>

    /**
     * Takes a detection confidence and the detected language code, and returns them as a
     * LanguageDetectionResult.
     */
    suspend fun getDetectedLanguage(
        confidence: Double,
        contentLanguageCode: String
    ): LanguageDetectionResult
}
