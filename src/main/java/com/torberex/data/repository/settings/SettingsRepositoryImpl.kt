/*
 * Serves the settings repository's language calls by forwarding the three recent-language methods
 * unchanged to SettingsLocalDataSource, and answers the system language code from
 * PreferenceStorage instead. Nothing is cached here, so each call reaches the underlying source.
 */
package com.torberex.data.repository.settings

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SettingsRepositoryImpl @Inject constructor(
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val preferenceStorage: PreferenceStorage
) : SettingsRepository {
    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity> {
        return settingsLocalDataSource.getRecentSelectLanguageList()
    }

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
        // The data-source write returns Unit, so None is returned to match the repository's
        // declared return type.
        return None
    }

    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfoEntity> {
        return settingsLocalDataSource.getRecentList(type)
    }

    override suspend fun getSystemLangCode(): DomainTypeModel<String> {
        // first() suspends until the preference flow emits once and takes that value; a null code
        // becomes an empty string, so the wrapped value is never null.
        return DomainTypeModel(preferenceStorage.systemLanguageCode.first().orEmpty())
    }
}
