/*
 * Declares suspend access to recently selected languages and to the system language code. A recent
 * list is stored with a timestamp and an Int type. getRecentList reads back one type, while
 * getRecentSelectLanguageList takes no type.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.DomainTypeModel

interface SettingsRepository {

    suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfoEntity>,
        timeStamp: Long,
        type: Int,
    ): None

    suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity>

    suspend fun getRecentList(type: Int): DomainListModel<LanguageInfoEntity>

    suspend fun getSystemLangCode(): DomainTypeModel<String>
}
