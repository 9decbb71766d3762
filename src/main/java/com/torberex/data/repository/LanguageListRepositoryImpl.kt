/*
 * Serves language records from the local database and refreshes them from the remote API. Single
 * lookups by code or id map the stored entity to a LanguageInfo and throw NoSuchElementException
 * when no row matches. List queries pass the DAO result through LanguageInfoListMapper.
 * syncLangList is the only method that adds rows: it downloads the list for a language code,
 * converts each item to an entity and inserts them in one call.
 */
package com.torberex.data.repository

import api.LanguageApi
import com.torberex.data.local.db.dao.LanguageDao
import com.torberex.data.mapper.LanguageInfoListMapper
import com.torberex.data.mapper.LanguageInfoMapper
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.language.LanguageInfo
import dto.LanguageApiResponse
import entity.LanguageEntity
import javax.inject.Inject
import repository.LanguageListRepository
import result.ApiResponse
import result.CompletionScope
import result.ResponseBody

class LanguageListRepositoryImpl @Inject constructor(
    private val languageApi: LanguageApi,
    private val languageDao: LanguageDao,
) : LanguageListRepository {
    override suspend fun clearLangList() {
        languageDao.clearAll()
    }

    /**
     * A missing code raises an exception rather than returning null, so callers must pass only
     * codes already stored, for example after syncLangList has run.
     */
    override suspend fun getByCode(code: String): LanguageInfo {
        return languageDao.getByCode(code)?.let { LanguageInfoMapper.toLanguageInfo(it) }
            ?: throw NoSuchElementException("getItemByCode($code)")
    }

    override suspend fun getById(id: Int): LanguageInfo {
        return languageDao.getById(id)?.let { LanguageInfoMapper.toLanguageInfo(it) }
            ?: throw NoSuchElementException("getItemById($id)")
    }

    override suspend fun getListByIds(ids: List<Int>): ApiResponse<LanguageInfo> {
        val languageList = languageDao.getListByIds(ids)
        return LanguageInfoListMapper.toLanguageInfoList(languageList)
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every LanguageType
     * value; adding a value fails to compile until a DAO query is chosen for it.
     */
    override suspend fun getByType(type: LanguageType): ApiResponse<LanguageInfo> {
        val languageList = when (type) {
            LanguageType.All -> languageDao.getAll()
            LanguageType.Service -> languageDao.getService()
            LanguageType.CrowdTr -> languageDao.getCrowdTr()
            LanguageType.LangSet -> languageDao.getLangSet()
            LanguageType.Arcade -> languageDao.getArcade()
            LanguageType.Native -> languageDao.getNative()
            LanguageType.UsingLanguage -> languageDao.getUsingLanguage()
        }
        return LanguageInfoListMapper.toLanguageInfoList(languageList)
    }

    override suspend fun getInAppLangListSize() = ResponseBody(languageDao.getInAppLangListSize())

    override suspend fun syncLangList(langCode: String): CompletionScope {
        // If the request throws, the exception propagates before insertAll runs, so the stored
        // list is left unchanged.
        val response = languageApi.getLanguageList(langCode)
        languageDao.insertAll(response.map {
            it.toLanguageEntity()
        })

        return CompletionScope
    }

    /**
     * Copies each response field to the entity field of the same name without changing its value.
     */
    private fun LanguageApiResponse.toLanguageEntity() = LanguageEntity(
        id = this.id,
        code = this.code,
        name = this.name,
        translatable = this.translatable,
        ttsAvailable = this.ttsAvailable,
        langSet = this.langSet,
        arcade = this.arcade,
        crowdTr = this.crowdTr,
        language = this.language,
        service = this.service,
        usingLanguage = this.usingLanguage,
        native = this.native,
        version = this.version
    )
}
