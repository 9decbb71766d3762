package com.torberex.data.repository.settings.local

import com.torberex.data.database.dao.LanguageDao
import com.torberex.data.database.dao.RecentSelectLanguageDao
import com.torberex.data.model.local.RecentSelectLanguage
import com.torberex.data.model.local.toDomain
import com.torberex.data.repository.settings.SettingsLocalDataSource
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import javax.inject.Inject

class SettingsLocalDataSourceImpl @Inject constructor(
    private val languageDao: LanguageDao,
    private val recentSelectLanguageDao: RecentSelectLanguageDao
): SettingsLocalDataSource {
    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity> {
        // This read takes no type, so it does not narrow its results the way getRecentList does.
        return DomainListModel(languageDao.getRecentSelectItems().map {
            it.toDomain()
        })
    }

    /**
     * Each entry is inserted with its own call, so an empty list writes nothing. For timeStamp
     * 1000 and three items, the stored timestamps are 1000, 999 and 998, all with the same type.
     */
    override suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfoEntity>,
        timeStamp: Long,
        type: Int
    ) {
        // Earlier list entries get a later time stamp so they sort first
        list.forEachIndexed { index, item ->
            recentSelectLanguageDao.insert(
                RecentSelectLanguage(
                    type = type,
                    langId = item.id,
                    timestamp = timeStamp - index
                )
            )
        }
    }

    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfoEntity> {
        return DomainListModel(recentSelectLanguageDao.getAll(type).map {
            it.toDomain()
        })
    }
}
