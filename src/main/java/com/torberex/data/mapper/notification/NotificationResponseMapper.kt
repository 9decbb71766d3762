package com.torberex.data.mapper.notification

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.notification.NotiEmailVerifiedResponse
import com.torberex.data.model.remote.notification.NotiMoveToDetailResponse
import com.torberex.data.model.remote.notification.NotiProofreadResponse
import com.torberex.data.model.remote.notification.NotiStoreQnaRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestReceivedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrSelectedResponse
import com.torberex.data.model.remote.notification.NotiUsingLanguageUpdatedResponse
import com.torberex.data.model.remote.notification.NotiV2Response
import com.torberex.data.model.remote.notification.NotificationResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import kotlinx.coroutines.flow.first

/**
 * Maps a NotificationResponse to a Notification with its NotificationDetail.
 *
 */

class NotificationResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val preferenceStorage: PreferenceStorage
) : SuspendMapper<NotificationResponse, Notification> {
    override suspend fun mapDomain(input: NotificationResponse): Notification {
        // Any response type not listed falls back to NotificationDetail.None instead of failing.
        // Only the received-request type needs the language repository.
        val notificationDetail = when (input) {
            is NotiTrRequestReceivedResponse -> input.mapDomain(languageListRepository)
            is NotiTrRequestRespondedResponse -> input.mapDomain()
            is NotiTrSelectedResponse -> input.mapDomain()
            is NotiMoveToDetailResponse -> input.mapDomain()
            is NotiProofreadResponse -> input.mapDomain()
            is NotiUsingLanguageUpdatedResponse -> input.mapDomain()
            is NotiEmailVerifiedResponse -> input.mapDomain()
            is NotiStoreQnaRespondedResponse -> input.mapDomain()
            is NotiV2Response -> input.mapDomain()
            else -> NotificationDetail.None
        }

        // isRead is true only for the exact strings "1" or "Y". Any other value, such as "0", "N"
        // or lowercase "y", maps to unread. The timestamp takes the first value emitted by the
        // system language preference flow, so mapping suspends until one is available.
        return Notification(
            id = input.id,
            detail = notificationDetail,
            isRead = (input.isRead == "1" || input.isRead == "Y"),
            localTime = LocalTimeStamp(
                ResponseDateUtils.toTimestamp(input.createDate),
                preferenceStorage.getSystemLanguageCode().first()
            )
        )
    }
}
