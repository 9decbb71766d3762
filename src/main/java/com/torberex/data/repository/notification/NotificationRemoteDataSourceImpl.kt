/*
 * Turns notification and language settings calls into UserApi requests and maps the API responses
 * into domain entities. Every settings update goes through the same
 * userApi.updateNotificationSetting call with only one or two named arguments set. Each result,
 * like the plain read, passes through NotificationSettingsResponseMapper.mapDomain, so callers get
 * back the settings the server returned after the change. Boolean flags are converted with toYorN
 * before sending. Only the language update makes a second call, to LanguageListRepository, to fill
 * in origin.
 */
package com.torberex.data.repository.notification

import com.torberex.data.mapper.NotificationSettingsResponseMapper
import com.torberex.data.model.remote.toDomain
import com.torberex.data.service.UserApi
import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.LanguageListRepository

import javax.inject.Inject

class NotificationRemoteDataSourceImpl @Inject constructor(
    private val userApi: UserApi,
    private val languageListRepository: LanguageListRepository
) : NotificationRemoteDataSource {

    /**
     * Reads the current settings without changing anything, and maps the response the same way as
     * every update result.
     */
    override suspend fun getNotificationSetting(userId: Long): UserNotificationSettingEntities {
        return userApi.getNotificationSetting(userId)
            .let { NotificationSettingsResponseMapper.mapDomain(it) }
    }

    override suspend fun updateNotificationSetting(
        userId: Long,
        count: DailyNotificationLimit
    ): UserNotificationSettingEntities {
        // Limitless is sent to the server as 0
        val setting = when (count) {
            DailyNotificationLimit.Limitless -> 0
            else -> count.value.toInt()
        }
        return userApi.updateNotificationSetting(userId, maxPush = setting)
            .let { NotificationSettingsResponseMapper.mapDomain(it) }
    }

    override suspend fun updateUsingLanguage(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): UsingLanguageEntity {
        val entity = userApi.updateUsingLanguage(userId, ctlId, isSub = isAssign.toYorN())
            .toDomain()

        // Runs after the API call because the lookup key is the langId the server returned, not
        // the ctlId passed in, and the returned copy differs from the API entity only in origin.
        val languageInfo = languageListRepository.getById(entity.langId)
        return entity.copy(origin = languageInfo.origin)
    }

    override suspend fun updateCrowdNotificationTimeSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(userId, accService = enable.toYorN())
            .let { NotificationSettingsResponseMapper.mapDomain(it) }
    }

    override suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        pushAllowTime: String?
    ): UserNotificationSettingEntities {
        // pushAllowTime is forwarded as given, null included, with no format check here.
        return userApi.updateNotificationSetting(userId, pushAllowTime = pushAllowTime)
            .let { NotificationSettingsResponseMapper.mapDomain(it) }
    }

    override suspend fun updateProSmsSetting(
        userId: Long,
        allowProSms: Boolean
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(userId, allowProSms = allowProSms.toYorN())
            .let { NotificationSettingsResponseMapper.mapDomain(it) }
    }

    override suspend fun updateMarketingSetting(
        userId: Long,
        enableEmail: Boolean?,
        enablePush: Boolean?
    ): UserNotificationSettingEntities {
        // enablePush feeds maketing and enableEmail feeds mktEmail, and a null flag stays null
        // through ?.toYorN() instead of being converted.
        return userApi.updateNotificationSetting(
            userId = userId,
            maketing = enablePush?.toYorN(),
            mktEmail = enableEmail?.toYorN()
        ).let { NotificationSettingsResponseMapper.mapDomain(it) }
    }
}
