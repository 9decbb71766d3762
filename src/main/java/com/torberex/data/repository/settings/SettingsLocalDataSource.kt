/*
 * Reads and writes recently selected languages: an untyped read, a read keyed by an Int type, and
 * a write taking the list, a time stamp and that type.
 */
package com.torberex.data.repository.settings

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity

interface SettingsLocalDataSource {

    suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity>

    suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfoEntity>,
        timeStamp: Long,
        type: Int
    )

    suspend fun getRecentList(
        type: Int
    ): DomainListModel<LanguageInfoEntity>
}
