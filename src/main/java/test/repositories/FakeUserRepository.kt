/*
 * Provides an in-memory UserRepository for tests, holding one current-user slot and a per-user map
 * of notification settings. Tests seed state through setMe and setUserNotificationSetting. getMe
 * and getUser read the user slot, and every notification read or update goes through
 * getUserSetting and updateUserSetting, which look up the map entry, apply an immutable copy
 * transform and write the result back. A setting must be registered for a userId before any
 * notification call for that id, or the lookup throws. clearCache resets only the user slot.
 */
package test.repositories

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
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository

/**
 * All state lives in two instance fields, so separate instances of this fake share nothing.
 */
class FakeUserRepository : UserRepository {
    /**
     * Lives only as long as this fake instance; clearCache takes it back to the null state.
     */
    private var meEntity: UserEntity.MeEntity? = null

    /**
     * cachePolicy is not consulted, so the result is whatever setMe last stored, or null before
     * setMe or after clearCache.
     */
    override suspend fun getMe(cachePolicy: CachePolicy): UserEntity.MeEntity? {
        return meEntity
    }

    /**
     * Without a stored user this is the guest.
     */
    override suspend fun getUser(cachePolicy: CachePolicy): UserEntity {
        // cachePolicy is ignored here as well, so the answer depends only on the latest setMe or
        // clearCache call.
        return meEntity ?: UserEntity.GuestEntity
    }

    override suspend fun getUserProfile(id: Long): UserProfileEntity {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserProfile(
        userId: Long,
        param: Map<String, String>
    ): UserProfileEntity {
        TODO("Not yet implemented")
    }

    override suspend fun updateProfile(param: Map<String, String>): UserProfileEntity {
        TODO("Not yet implemented")
    }

    override suspend fun deleteExperience(userId: Long, careerId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteCertificate(userId: Long, certificateId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteEducation(userId: Long, educationId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAbroad(userId: Long, abroadId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun getOverview(userId: Long): UserOverviewEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfoEntity {
        TODO("Not yet implemented")
    }

    /**
     * Keyed by user id, entries come from setUserNotificationSetting and are replaced by each
     * successful update, and clearCache leaves them in place.
     */
    private val settingMap: MutableMap<Long, UserNotificationSettingEntities> = mutableMapOf()
    override suspend fun getNotificationSettings(userId: Long): UserNotificationSettingEntities {
        // Returns the stored object as it is and throws when the id was never registered.
        return getUserSetting(userId)
    }

    override suspend fun updateCrowdNotificationSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        // Only crowd.isEnabled changes, and copy carries every other section over unchanged.
        return updateUserSetting(userId) { copy(crowd = crowd.copy(isEnabled = enable)) }
    }

    /**
     * Changes the using language whose id is ctlId inside the user's crowd settings and returns it.
     */
    override suspend fun updateUsingLanguageNotificationSetting(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): UsingLanguageEntity {
        // The lambda rebuilds the crowd list, rewriting only entries whose id equals ctlId, so if
        // several entries share that id, all of them get the new flag.
        val setting = updateUserSetting(userId) {
            copy(crowd = crowd.copy(usingLanguageEntities = crowd.usingLanguageEntities.map {
                if (it.id == ctlId) it.copy(isAssignEnabled = isAssign) else it
            }))
        }
        // If no entry has ctlId, the list is written back with equal content and first throws
        // NoSuchElementException.
        return setting.crowd.usingLanguageEntities.first { it.id == ctlId }
    }

    override suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        start: String,
        end: String
    ): UserNotificationSettingEntities {
        // start and end are stored as the given strings, with no format or ordering check between
        // them.
        return updateUserSetting(userId) { copy(restriction = restriction.copy(start = start, end = end)) }
    }

    override suspend fun updateDailyNotificationLimit(
        userId: Long,
        count: Int
    ): UserNotificationSettingEntities {
        // The Int is kept as its decimal text, so count 5 is stored as "5" and -1 as "-1".
        return updateUserSetting(userId) { copy(restriction = restriction.copy(dailyMaxCount = count.toString())) }
    }

    override suspend fun updateProSmsSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        // Only pro.enableSMS changes, and the other sections are carried over by copy.
        return updateUserSetting(userId) { copy(pro = pro.copy(enableSMS = enable)) }
    }

    /**
     * A null flag keeps its current value.
     */
    override suspend fun updateMarketingNotificationSetting(
        userId: Long,
        enableEvent: Boolean?,
        enablePush: Boolean?,
        allowPersonalInfo: Boolean?
    ): UserNotificationSettingEntities {
        // For example, enableEvent = true with the other two null sets only enableEventEmail to
        // true and leaves the push and personal-info flags as they were.
        return updateUserSetting(userId) {
            copy(
                marketing = marketing.copy(
                    enableEventEmail = enableEvent ?: marketing.enableEventEmail,
                    enableEventPush = enablePush ?: marketing.enableEventPush,
                    allowPersonalInfo = allowPersonalInfo ?: marketing.allowPersonalInfo
                )
            )
        }
    }

    // Throws when no setting was registered for the user.
    private fun getUserSetting(userId: Long): UserNotificationSettingEntities {
        return settingMap[userId] ?: throw Exception()
    }

    /**
     * update is an extension lambda on the current setting, so callers write copy(...) against its
     * fields directly without naming the receiver.
     */
    private fun updateUserSetting(
        userId: Long,
        update: UserNotificationSettingEntities.() -> UserNotificationSettingEntities
    ): UserNotificationSettingEntities {
        // The new value is stored before it is returned, so a later get for the same id sees the
        // change. If the lookup throws, update never runs and the map is untouched.
        return getUserSetting(userId).update().also { settingMap[userId] = it }
    }

    override suspend fun getUserLanguage(userId: Long): UserLanguageEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getUserLanguageByFlow(userId: Long): UserLanguageEntity {
        TODO("Not yet implemented")
    }

    override suspend fun updateUsingLanguageLevel(
        userId: Long,
        ctlId: Long,
        level: Int
    ): UsingLanguageEntity {
        TODO("Not yet implemented")
    }

    override suspend fun deleteUsingLanguage(userId: Long, ctlId: Long): UsingLanguageEntity {
        TODO("Not yet implemented")
    }

    override suspend fun addUsingLanguage(
        userId: Long,
        languageId: Int,
        level: Int
    ): UsingLanguageEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getUserPaymentInfo(userId: Long): UserPaymentEntity {
        TODO("Not yet implemented")
    }

    override suspend fun submitCoupon(couponCode: String, deviceToken: String) {
        TODO("Not yet implemented")
    }

    /**
     * Replaces any earlier user, and getMe and getUser return this one until clearCache runs.
     */
    fun setMe(meEntity: UserEntity.MeEntity) {
        this.meEntity = meEntity
    }

    /**
     * Overwrites any existing entry for userId, and this registration has to precede every
     * notification read or update for that id.
     */
    fun setUserNotificationSetting(userId: Long, setting: UserNotificationSettingEntities) {
        settingMap[userId] = setting
    }

    override suspend fun getUserCrowdStats(userId: Long): CrowdStatisticsEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getUserProStats(userId: Long): ProStatisticsEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getUserBadgeList(userId: Long): List<BadgeStatisticsEntity> {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserOverview(
        userId: Long,
        param: Map<String, String>
    ): UserOverviewEntity {
        TODO("Not yet implemented")
    }

    override suspend fun reportUser(userId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun blockContent(
        userId: Long,
        reportTypeEntity: ReportTypeEntity?,
        typeDetail: ReportTypeDetailEntity?,
        contentId: Long?
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserProfileImage(filePath: String): None {
        TODO("Not yet implemented")
    }

    override suspend fun deleteUserProfileImage(): None {
        TODO("Not yet implemented")
    }

    override suspend fun updateSelfIntroduction(userId: Long, selfIntroduction: String) {
        TODO("Not yet implemented")
    }

    override suspend fun getRelatedFieldListByLangId(langId: Int): List<RelatedFieldEntity> {
        TODO("Not yet implemented")
    }

    override suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfoEntity {
        TODO("Not yet implemented")
    }

    /**
     * Notification settings survive this call, so getNotificationSettings keeps working for
     * registered ids while getUser falls back to the guest.
     */
    override fun clearCache() {
        meEntity = null
    }

}
