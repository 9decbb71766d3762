/*
 * Declares local storage for languages: LanguageInfo records go in through insertAll, while
 * lookups return LanguageInfoEntity objects, some wrapped in DomainListModel or DomainTypeModel.
 */
package com.torberex.data.repository.language

import com.torberex.data.model.local.LanguageInfo
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.language.LanguageInfoEntity

interface LanguageListLocalDataSource {
    suspend fun insertAll(languageList: List<LanguageInfo>)
    suspend fun clear()

    /**
     * The return types are non-null, so implementations cannot signal a missing id or code with
     * null.
     */
    suspend fun getById(id: Int): LanguageInfoEntity

    suspend fun getByCode(code: String): LanguageInfoEntity

    suspend fun getListByIds(ids: List<Int>): DomainListModel<LanguageInfoEntity>

    /**
     * Same id list input as getListByIds, but a plain List result without the DomainListModel
     * wrapper.
     */
    suspend fun getLanguageListsByIds(ids: List<Int>): List<LanguageInfoEntity>

    suspend fun getByType(type: LanguageType): DomainListModel<LanguageInfoEntity>

    /**
     * Takes one LanguageType like getByType, but returns a plain List.
     */
    suspend fun getByTypes(type: LanguageType): List<LanguageInfoEntity>

    suspend fun getInAppLangListSize(): DomainTypeModel<Int>
}
