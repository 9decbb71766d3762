/*
 * Implements the user repository by passing each call to one of two API clients, the older userApi
 * or the v3 client, and turning the raw responses into domain models through the mapper objects.
 * Only the current-user lookup goes through a cache layer, which clearCache resets; the other
 * methods call the API clients directly. Exceptions from API calls reach the caller everywhere
 * except getMe, which turns them into null. Write-only calls discard the response and return the
 * CompletionScope marker. The five notification setting updates share one updateUserSettings
 * endpoint, each passing only the field it changes.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.ApiResultMapper
import com.torberex.data.mapper.MeMapper
import com.torberex.data.mapper.OverviewMapper
import com.torberex.data.mapper.PaymentInfoMapper
import com.torberex.data.mapper.PrivateInfoMapper
import com.torberex.data.mapper.ProfileResponseMapper
import com.torberex.data.mapper.ProStatsMapper
import com.torberex.data.mapper.RelatedFieldMapper
import com.torberex.data.mapper.UserBadgeMapper
import com.torberex.data.mapper.UserCrowdStatsMapper
import com.torberex.data.mapper.UserLanguageMapper
import com.torberex.data.mapper.UsingLanguageMapper
import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.model.user.ReportType
import com.torberex.domain.model.user.ReportTypeDetail
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import common.ApiResponse
import common.CompletionScope
import language.LanguageSetting
import field.RelatedField
import api.UserApi
import apiv3.UserV3Api
import languagelist.LanguageListRepository
import user.User
import user.UserBadge
import user.UserCrowdStats
import user.UserIdentifiedInfo
import user.UserLanguage
import user.UserOverview
import user.UserPaymentInfo
import user.UserPrivateInfo
import user.UserProStats
import user.UserProfile
import notification.NotificationSettings
import cache.CacheResult
import upload.createImagePart
import code.BooleanCode
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * userCachePolicyRepository serves only getMe and clearCache, and languageListRepository is used
 * only to add the language origin after a notification change. profileResponseMapper is an
 * injected instance, while every other mapper here is called directly on its object.
 */
class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    private val userApiV3: UserV3Api,
    private val languageListRepository: LanguageListRepository,
    private val userCachePolicyRepository: UserCachePolicyRepository,
    private val profileResponseMapper: ProfileResponseMapper,
) : UserRepository {

    /**
     * Only the cache behind getMe is affected, since no other read in this class goes through it.
     */
    override fun clearCache() {
        userCachePolicyRepository.clear()
    }

    /**
     * Reads the signed-in user through the cache layer under the given policy, then maps the
     * cached or fetched data with MeMapper.
     */
    override suspend fun getMe(cachePolicy: CachePolicy): User.Me? {
        return try {
            val response = when (
                val result = userCachePolicyRepository
                    .getMe(cachePolicy)
            ) {
                // An empty cache result becomes null and skips mapping, so callers cannot tell an
                // empty cache from a failed fetch.
                CacheResult.Empty -> null
                is CacheResult.Success -> result.data
            }
            response?.let {
                MeMapper.map(it)
            }
        } catch (e: Exception) {
            // Cancellation has to be rethrown so a cancelled coroutine stops rather than looking
            // like a missing user; any other failure, including one thrown by MeMapper, gives
            // null.
            if (e is CancellationException) throw e
            null
        }
    }

    override suspend fun getRelatedFieldListByLangId(langId: Int): ApiResponse<RelatedField> {
        return RelatedFieldMapper.map(
            from = userApi.getRelatedFields(langId)
        )
    }

    override suspend fun getUserPaymentInfo(userId: Long): UserPaymentInfo {
        return PaymentInfoMapper.map(
            from = userApiV3.getUserPaymentInfo(userId)
        )
    }

    override suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfo {
        // Built by hand from the name and identifier of the response rather than through a mapper.
        val result = userApi.getUserIdentifiedInfo(productChecksum)
        return UserIdentifiedInfo(
            name = result.name,
            identifier = result.identifier,
        )
    }

    override suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfo {
        return PrivateInfoMapper.map(
            from = userApiV3.getUserPrivateInfo(userId)
        )
    }

    override suspend fun getUserProfile(id: Long): UserProfile {
        return profileResponseMapper.map(
            from = userApiV3.getUserProfile(id)
        )
    }

    override suspend fun getUserProStats(userId: Long): UserProStats {
        return ProStatsMapper.map(
            from = userApiV3.getUserProStats(userId)
        )
    }

    override suspend fun getUserCrowdStats(userId: Long): UserCrowdStats {
        return UserCrowdStatsMapper.map(
            from = userApiV3.getUserCrowdStats(userId)
        )
    }

    override suspend fun getUserLanguage(userId: Long): UserLanguage {
        return UserLanguageMapper.map(
            from = userApiV3.getUserLanguage(userId)
        )
    }

    override suspend fun getUserBadgeList(userId: Long): ApiResponse<UserBadge> {
        return ApiResponse(
            userApiV3.getUserBadgeList(userId).items.map {
                UserBadgeMapper.map(it)
            }
        )
    }

    override suspend fun getNotificationSettings(userId: Long): NotificationSettings {
        return ApiResultMapper.map(
            from = userApiV3.getNotificationSettings(userId)
        )
    }

    override suspend fun updateCrowdNotificationSetting(
        userId: Long,
        enable: Boolean
    ): NotificationSettings {
        // The flag is turned into a yes/no code by BooleanCode before it is sent, and the server's
        // reply is mapped to NotificationSettings.
        return ApiResultMapper.map(
            from = userApiV3.updateUserSettings(
                userId = userId,
                alarmForUserTask = BooleanCode.toYesNo(enable)
            )
        )
    }

    override suspend fun updateDailyNotificationLimit(
        userId: Long,
        count: DailyNotificationLimit
    ): NotificationSettings {
        // Limitless is sent as 0, and every other limit is sent as its value converted to Int, so
        // a limit whose value is 10 sends perDay = 10.
        val perDay = when (count) {
            DailyNotificationLimit.Limitless -> 0
            else -> count.value.toInt()
        }
        return ApiResultMapper.map(
            from = userApiV3.updateUserSettings(
                userId = userId,
                perDay = perDay
            )
        )
    }

    override suspend fun updateMarketingNotificationSetting(
        userId: Long,
        enableEmail: Boolean?,
        enablePush: Boolean?
    ): NotificationSettings {
        // enablePush goes to vnpMarketingMailAgree and enableEmail goes to marketingMailAgreement.
        // A null argument sends null for that field instead of a converted code, so either setting
        // can be changed alone.
        return ApiResultMapper.map(
            from = userApiV3.updateUserSettings(
                userId = userId,
                vnpMarketingMailAgree = enablePush?.let { BooleanCode.toYesNo(it) },
                marketingMailAgreement = enableEmail?.let { BooleanCode.toYesNo(it) },
            )
        )
    }

    override suspend fun updateProSmsSetting(
        userId: Long,
        enable: Boolean
    ): NotificationSettings {
        return ApiResultMapper.map(
            from = userApiV3.updateUserSettings(
                userId = userId,
                smsForUserTask = BooleanCode.toYesNo(enable)
            )
        )
    }

    override suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        start: String,
        end: String
    ): NotificationSettings {
        // The two times are joined with the end first and no separator. For example, start "2200"
        // and end "0700" are sent as "07002200", so both strings need a fixed length for the
        // server to split them.
        return ApiResultMapper.map(
            from = userApiV3.updateUserSettings(
                userId = userId,
                etiquetteTimeSetting = "$end$start",
            )
        )
    }

    override suspend fun updateUserOverview(
        userId: Long,
        param: Map<String, String>
    ): UserOverview {
        return OverviewMapper.map(
            from = userApiV3.updateUserOverview(
                userId = userId,
                params = param
            )
        )
    }

    override suspend fun getOverview(userId: Long): UserOverview {
        return OverviewMapper.map(
            from = userApiV3.getOverview(userId)
        )
    }

    override suspend fun updateProfile(param: Map<String, String>): UserProfile {
        return profileResponseMapper.map(userApiV3.updateProfile(param))
    }

    /**
     * Content is blocked and optionally reported in one call. A null reportType, typeDetail or
     * contentId sends null for block, report or reportId.
     */
    override suspend fun blockContent(
        userId: Long,
        reportType: ReportType?,
        typeDetail: ReportTypeDetail?,
        contentId: Long?
    ): CompletionScope {
        userApiV3.blockContent(
            userId = userId,
            block = reportType?.code,
            report = typeDetail?.code,
            reportId = contentId
        )
        return CompletionScope
    }

    override suspend fun submitCoupon(
        couponCode: String,
        deviceToken: String?
    ): CompletionScope {
        // deviceToken is sent as deviceId and may be null.
        userApiV3.submitCoupon(
            couponCode = couponCode,
            deviceId = deviceToken
        )
        return CompletionScope
    }

    override suspend fun updateSelfIntroduction(
        userId: Long,
        selfIntroduction: String
    ): CompletionScope {
        userApiV3.updateSelfIntroduction(
            userId = userId,
            selfIntro = selfIntroduction
        )
        return CompletionScope
    }

    override suspend fun updateUserProfile(
        userId: Long,
        param: Map<String, String>
    ): UserProfile {
        return profileResponseMapper.map(
            userApiV3.updateUserProfile(userId, param)
        )
    }

    override suspend fun updateUserProfileImage(file: File): CompletionScope {
        // The file is wrapped as a multipart image part and uploaded through the older userApi
        // client, which also handles deletion below.
        userApi.updateProfileImage(
            image = createImagePart(file)
        )
        return CompletionScope
    }

    override suspend fun deleteUserProfileImage(): CompletionScope {
        userApi.deleteProfileImage()
        return CompletionScope
    }

    override suspend fun updateUsingLanguageNotificationSetting(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): LanguageSetting {
        // The mapped setting must come first, because its langId is the key used to look up the
        // origin.
        val languageSetting = UsingLanguageMapper.map(
            userApiV3.updateUsingLanguageSetting(
                userId = userId,
                langId = ctlId,
                alarm = BooleanCode.toYesNo(isAssign),
            )
        )
        // The language list only supplies origin; every other value comes from the server's reply,
        // copied unchanged.
        val languageInfo = languageListRepository.getLanguageInfo(languageSetting.langId)
        return languageSetting.copy(origin = languageInfo.origin)
    }

    override suspend fun updateUsingLanguageLevel(
        userId: Long,
        ctlId: Long,
        level: Int
    ): LanguageSetting {
        // Only the level is sent. The mapped result is returned as it is, with no origin lookup as
        // in the notification update.
        return UsingLanguageMapper.map(
            from = userApiV3.updateUsingLanguageSetting(
                userId = userId,
                langId = ctlId,
                level = level,
            )
        )
    }

    override suspend fun addUsingLanguage(
        userId: Long,
        languageId: Int,
        level: Int
    ): LanguageSetting {
        // Unlike the other language methods, the language id here is an Int, and the add endpoint
        // is used instead of the update endpoint.
        return UsingLanguageMapper.map(
            from = userApiV3.addUsingLanguage(
                userId = userId,
                langId = languageId,
                level = level,
            )
        )
    }

    override suspend fun deleteEducation(
        userId: Long,
        educationId: Long
    ): CompletionScope {
        // Each delete below passes its ids straight through and throws away the response,
        // returning only the marker.
        userApiV3.deleteEducation(
            userId = userId,
            educationId = educationId
        )
        return CompletionScope
    }


    override suspend fun deleteExperience(
        userId: Long,
        careerId: Long
    ): CompletionScope {
        // careerId is sent under the name experienceId.
        userApiV3.deleteExperience(
            userId = userId,
            experienceId = careerId
        )
        return CompletionScope
    }

    override suspend fun deleteAbroad(
        userId: Long,
        abroadId: Long
    ): CompletionScope {
        userApiV3.deleteAbroad(
            userId = userId,
            abroadId = abroadId
        )
        return CompletionScope
    }

    override suspend fun deleteCertificate(
        userId: Long,
        certificateId: Long
    ): CompletionScope {
        userApiV3.deleteCertificate(
            userId = userId,
            certificateId = certificateId
        )
        return CompletionScope
    }

    override suspend fun deleteUsingLanguage(userId: Long, ctlId: Long): LanguageSetting {
        // No separate delete endpoint is called: the update endpoint receives certificate = "N"
        // for this language, and its reply is mapped like any other language setting.
        return UsingLanguageMapper.map(
            from = userApiV3.updateUsingLanguageSetting(
                userId = userId,
                langId = ctlId,
                certificate = "N",
            )
        )
    }

    override suspend fun reportUser(userId: Long): CompletionScope {
        // Only the user id is sent, with no report type or content id, unlike blockContent.
        userApiV3.reportUser(userId)
        return CompletionScope
    }

}
