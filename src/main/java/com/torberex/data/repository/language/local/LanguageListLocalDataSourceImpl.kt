package com.torberex.data.repository.language.local

import com.torberex.data.database.dao.LanguageDao
import com.torberex.data.model.local.LanguageInfo
import com.torberex.data.model.local.toDomain
import com.torberex.data.repository.language.LanguageListLocalDataSource
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.language.LanguageInfoEntity
import javax.inject.Inject

class LanguageListLocalDataSourceImpl @Inject constructor(
    private val languageDao: LanguageDao
) : LanguageListLocalDataSource {

    override suspend fun getInAppLangListSize(): DomainTypeModel<Int> {
        // Wraps the DAO's row count in a DomainTypeModel so callers can check whether the table is
        // filled.
        return DomainTypeModel<Int>(languageDao.getSize())
    }

    override suspend fun insertAll(languageList: List<LanguageInfo>) {
        languageDao.insertAll(languageList)
    }

    override suspend fun getByType(type: LanguageType): DomainListModel<LanguageInfoEntity> {
        return DomainListModel<LanguageInfoEntity>(
            list = when (type) {
                LanguageType.All -> languageDao.getAll()
                LanguageType.Service -> languageDao.getByServiceType()
                LanguageType.CrowdTr -> languageDao.getByCrowdTrType()
                LanguageType.LangSet -> languageDao.getByLangSetType()
                LanguageType.Arcade -> languageDao.getByArcadeType()
                LanguageType.Native -> languageDao.getByNativeType()
                LanguageType.UsingLanguage -> languageDao.getUsingLanguages()
            }.map { it.toDomain() }
        )
    }

    /**
     * Runs the same query choice as getByType but returns a plain list instead of a
     * DomainListModel.
     */
    override suspend fun getByTypes(type: LanguageType): List<LanguageInfoEntity> {
        return when (type) {
            LanguageType.All -> languageDao.getAll()
            LanguageType.Service -> languageDao.getByServiceType()
            LanguageType.CrowdTr -> languageDao.getByCrowdTrType()
            LanguageType.LangSet -> languageDao.getByLangSetType()
            LanguageType.Arcade -> languageDao.getByArcadeType()
            LanguageType.Native -> languageDao.getByNativeType()
            LanguageType.UsingLanguage -> languageDao.getUsingLanguages()
        }.map { it.toDomain() }
    }

    override suspend fun getByCode(code: String): LanguageInfoEntity {
        // A missing code throws NoSuchElementException with a message such as getItemByCode(xx),
        // so callers must catch it.
        return languageDao.getByCode(code)?.toDomain() ?: throw NoSuchElementException("getItemByCode($code)")
    }

    override suspend fun getById(id: Int): LanguageInfoEntity {
        return languageDao.getById(id)?.toDomain() ?: throw NoSuchElementException("getItemById($id)")
    }

    override suspend fun getListByIds(ids: List<Int>): DomainListModel<LanguageInfoEntity> {
        // Keeps whatever order the DAO returns, unlike getLanguageListsByIds.
        return DomainListModel<LanguageInfoEntity>(languageDao.getListByIds(ids).map { it.toDomain() })
    }

    override suspend fun getLanguageListsByIds(ids: List<Int>): List<LanguageInfoEntity> {
        // Reorders rows to follow the order of ids. For ids [5, 2], rows returned as [2, 5] become
        // [5, 2]. For a repeated id, indexOf uses its first position.
        return languageDao.getListByIds(ids).map { it.toDomain() }.sortedBy { ids.indexOf(it.id) }
    }

    override suspend fun clear() {
        languageDao.clear()
    }
}
