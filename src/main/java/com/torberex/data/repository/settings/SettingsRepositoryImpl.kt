package com.torberex.data.repository.settings

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.SettingsRepository
import javax.inject.Inject

/**
 * Passes each call straight to the local data source, with no caching or mapping of its own.
 */
class SettingsRepositoryImpl @Inject constructor(
    private val settingsLocalDataSource: SettingsLocalDataSource
) : SettingsRepository {
    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity> {
        return settingsLocalDataSource.getRecentSelectLanguageList()
    }

    /**
     * Returns None only after the local write finishes; if the write throws, the exception reaches
     * the caller instead.
     */
    override suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfoEntity>,
        timeStamp: Long,
        type: Int
    ): None {
        settingsLocalDataSource.updateRecentSelectLanguageList(
            list = list,
            timeStamp = timeStamp,
            type = type
        )
        return None
    }

    /**
     * Unlike getRecentSelectLanguageList, this reads by type.
     */
    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfoEntity> {
        return settingsLocalDataSource.getRecentList(type)
    }
}
