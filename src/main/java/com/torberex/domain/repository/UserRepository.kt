/*
 * Declares the suspend contract for reading and changing a user's data: the signed-in user,
 * profiles, statistics, private and payment info, languages, notification settings, coupons,
 * profile sections, blocking and reporting. Most methods take a user id; update methods take
 * either a string map or specific fields and return the updated entity type. getMe and getUser
 * take a CachePolicy defaulting to Always. clearCache is the only member that is not suspend.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.None
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.domain.model.user.CrowdStatisticsEntity
import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.model.user.UserPaymentEntity
import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.model.user.UserProfileEntity

interface UserRepository {

    /**
     * Callers that pass no policy get CachePolicy.Type.Always, and an implementation cannot change
     * that default. A guest gets null.
     */
    suspend fun getMe(
        cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.Always)
    ): UserEntity.MeEntity?

    suspend fun getUser(
        cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.Always)
    ): UserEntity


    /**
     * The parameter is named id here, where the other per-user methods use userId.
     */
    suspend fun getUserProfile(id: Long): UserProfileEntity

    suspend fun getUserProStats(userId: Long): ProStatisticsEntity

    suspend fun getUserCrowdStats(userId: Long): CrowdStatisticsEntity

    suspend fun getUserBadgeList(userId: Long): List<BadgeStatisticsEntity>

    /**
     * Unlike updateUserProfile, this takes no user id, only the map of fields; both return
     * UserProfileEntity.
     */
    suspend fun updateProfile(param: Map<String, String>): UserProfileEntity

    suspend fun getOverview(userId: Long): UserOverviewEntity

    /**
     * Both the field names and their values are passed as strings, so this signature does no
     * typing or checking of values.
     */
    suspend fun updateUserOverview(
        userId: Long,
        param: Map<String, String>
    ): UserOverviewEntity

    suspend fun updateUserProfile(
        userId: Long,
        param: Map<String, String>
    ): UserProfileEntity

    /**
     * Takes a file path string and returns the None model rather than Unit.
     */
    suspend fun updateUserProfileImage(filePath: String): None

    suspend fun deleteUserProfileImage(): None

    /**
     * Returns nothing, unlike the other profile updates, which hand back an entity.
     */
    suspend fun updateSelfIntroduction(
        userId: Long,
        selfIntroduction: String
    )

    suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfoEntity

    suspend fun getUserPaymentInfo(userId: Long): UserPaymentEntity

    /**
     * Keyed by productChecksum rather than by a user id.
     */
    suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfoEntity

    suspend fun getUserLanguage(userId: Long): UserLanguageEntity

    /**
     * Takes the same parameter and has the same return type as getUserLanguage, and it returns one
     * value, not a Flow.
     */
    suspend fun getUserLanguageByFlow(userId: Long): UserLanguageEntity

    /**
     * Returns the whole settings collection, not only the changed flag.
     */
    suspend fun updateCrowdNotificationSetting(userId: Long, enable: Boolean): UserNotificationSettingEntities

    suspend fun updateProSmsSetting(userId: Long, enable: Boolean): UserNotificationSettingEntities

    /**
     * ctlId picks the using-language entry to change; the same id is used by the notification
     * update and the delete below.
     */
    suspend fun updateUsingLanguageLevel(userId: Long, ctlId:Long, level: Int): UsingLanguageEntity

    suspend fun updateUsingLanguageNotificationSetting(userId: Long, ctlId: Long, isAssign: Boolean): UsingLanguageEntity

    /**
     * Adding takes a languageId Int, while the other using-language methods address an entry by
     * its Long ctlId.
     */
    suspend fun addUsingLanguage(userId: Long, languageId: Int, level: Int): UsingLanguageEntity

    suspend fun deleteUsingLanguage(userId: Long, ctlId: Long): UsingLanguageEntity

    /**
     * Returns Unit, so only a thrown exception signals a rejected code.
     */
    suspend fun submitCoupon(couponCode: String, deviceToken: String)

    suspend fun getRelatedFieldListByLangId(langId: Int): List<RelatedFieldEntity>

    suspend fun deleteEducation(userId: Long, educationId: Long)

    suspend fun deleteExperience(userId: Long, careerId: Long)

    suspend fun deleteCertificate(userId: Long, certificateId: Long)

    suspend fun deleteAbroad(userId: Long, abroadId: Long)

    suspend fun getNotificationSettings(userId: Long): UserNotificationSettingEntities

    /**
     * start and end are plain strings, so this signature does not check their format.
     */
    suspend fun updateNotificationEtiquetteTimeSetting(userId: Long, start: String, end: String): UserNotificationSettingEntities

    suspend fun updateDailyNotificationLimit(userId: Long, count: Int): UserNotificationSettingEntities

    /**
     * Each flag is nullable, so a caller may pass null for any of them; what null does is left to
     * the implementation.
     */
    suspend fun updateMarketingNotificationSetting(
        userId: Long,
        enableEvent: Boolean?,
        enablePush: Boolean?,
        allowPersonalInfo: Boolean?
    ): UserNotificationSettingEntities

    /**
     * reportTypeEntity, typeDetail and contentId may each be null.
     */
    suspend fun blockContent(
        userId: Long,
        reportTypeEntity: ReportTypeEntity?,
        typeDetail: ReportTypeDetailEntity?,
        contentId: Long?
    )

    /**
     * Takes only the user id, with no report type or content id, unlike blockContent.
     */
    suspend fun reportUser(userId: Long)

    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    fun clearCache()
}
