/*
 * Declares the suspending remote operations for user data: reading badge, crowd and pro
 * statistics, profile, overview, payment and private info; editing profile sections, used
 * languages and the photo; reporting and blocking; and reading or changing notification settings.
 * Every member is a suspend function, so callers must run them from a coroutine or another suspend
 * function. Most calls take the user's Long id, but a few, such as getUserIdentifiedInfo, the
 * photo calls, updateProfile and submitCoupon, take none.
 */
package com.torberex.data.repository.user

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.domain.model.user.CrowdStatisticsEntity
import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.model.user.UserPaymentEntity
import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.model.user.UserProfileEntity

interface UserRemoteDataSource {

    suspend fun getUserBadgeList(userId: Long): List<BadgeStatisticsEntity>

    suspend fun getUserCrowdStats(userId: Long): CrowdStatisticsEntity

    suspend fun getUserProStats(userId: Long): ProStatisticsEntity

    suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfoEntity

    suspend fun getUserLanguage(userId: Long): UserLanguageEntity

    suspend fun getUserOverview(userId: Long): UserOverviewEntity

    suspend fun getUserProfile(userId: Long): UserProfileEntity

    suspend fun getUserPaymentInfo(userId: Long): UserPaymentEntity

    suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfoEntity

    suspend fun reportUser(userId: Long)

    /**
     * Takes the fields to change as a string-to-string map and returns the resulting
     * UserOverviewEntity; this signature checks neither the keys nor the value types.
     */
    suspend fun updateUserOverview(userId: Long, param: Map<String, String>): UserOverviewEntity

    suspend fun updateUserProfile(userId: Long, param: Map<String, String>): UserProfileEntity

    suspend fun updateNotificationSetting(userId: Long, count: Int): UserNotificationSettingEntities

    /**
     * Adding picks the language by languageId, while the three calls that follow address an
     * existing entry by ctlId instead.
     */
    suspend fun addUsingLanguage(
        userId: Long,
        languageId: Int,
        level: Int
    ): UsingLanguageEntity

    suspend fun updateUsingLanguageLevel(
        userId: Long,
        ctlId: Long,
        level: Int
    ): UsingLanguageEntity

    suspend fun updateUsingLanguage(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): UsingLanguageEntity

    suspend fun deleteUsingLanguage(
        userId: Long,
        ctlId: Long
    ): UsingLanguageEntity

    /**
     * Unlike most calls here, the photo calls take no user id, so the target user comes from the
     * implementation.
     */
    suspend fun updateProfilePhoto(filePath: String)

    suspend fun deleteProfilePhoto()

    suspend fun updateSelfIntroduction(userId: Long, selfIntroduction: String)

    suspend fun deleteCertificate(userId: Long, certificateId: Long)

    suspend fun deleteEducation(userId: Long, educationId: Long)

    suspend fun deleteAbroad(userId: Long, abroadId: Long)

    suspend fun deleteExperience(userId: Long, careerId: Long)

    suspend fun getRelatedFieldListByLangId(langId: Int): List<RelatedFieldEntity>

    /**
     * All three report arguments are nullable, so callers may leave out the type, the detail or
     * the content id; the signature does not fix which combinations are accepted.
     */
    suspend fun blockContent(
        userId: Long,
        reportTypeEntity: ReportTypeEntity?,
        typeDetail: ReportTypeDetailEntity?,
        contentId: Long?
    )

    suspend fun getNotificationSetting(userId: Long): UserNotificationSettingEntities

    suspend fun updateProSmsSetting(
        userId: Long,
        allowProSms: Boolean
    ): UserNotificationSettingEntities


    /**
     * Each Boolean? may be null, and this interface leaves what a null setting means to its
     * implementations.
     */
    suspend fun updateMarketingSetting(
        userId: Long,
        enableEvent: Boolean?,
        enablePush: Boolean?,
        allowPersonalInfo: Boolean?
    ): UserNotificationSettingEntities

    suspend fun updateCrowdNotificationTimeSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities

    /**
     * pushAllowTime is a plain String, so its format is set by implementations rather than by this
     * signature.
     */
    suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        pushAllowTime: String
    ): UserNotificationSettingEntities

    /**
     * Unlike updateUserProfile, this call takes only the field map and no user id.
     */
    suspend fun updateProfile(param: Map<String, String>): UserProfileEntity
    suspend fun submitCoupon(couponCode: String, deviceToken: String)
}
