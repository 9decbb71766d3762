package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.CrowdNotificationSettingResponse
import com.torberex.data.model.remote.toDomain
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.domain.model.settings.CrowdNotificationSetting

object CrowdNotificationSettingResponseMapper : Mapper<CrowdNotificationSettingResponse, CrowdNotificationSetting> {
    override fun mapDomain(input: CrowdNotificationSettingResponse): CrowdNotificationSetting {
        // Every field comes from the request sub-object. The order of the language pairs is kept.
        return CrowdNotificationSetting(
            isEnabled = input.request.status.fromYn(),
            nativeLanguage = input.request.nativeLanguage.toDomain()
                .let { LanguageInfo(it.id, it.name, it.code, it.origin, it.local) },
            usingLanguageEntities = input.request.languages.map { it.toDomain() }
        )
    }
}
