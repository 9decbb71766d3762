/*
 * Implements the user repository by sending signed-in user lookups to a cache-policy repository
 * and almost every other call straight to a remote data source. getMe and getUser read a UserState
 * through the cache repository and map it to domain entities. The remaining methods mostly pass
 * their arguments and results through unchanged. The cache repository is the only state shared
 * between calls: updateUserOverview refreshes it after a successful remote write, and clearCache
 * empties it.
 */
package com.torberex.data.repository.user

import com.torberex.data.datasource.cache.UserState
import com.torberex.data.repository.UserCachePolicyRepository
import com.torberex.data.repository.user.model.toDomain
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
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both collaborators come in through constructor injection, and the class keeps no fields of its
 * own beyond them. Any caching therefore happens in userCachePolicyRepository, not here.
 */
class UserRepositoryImpl @Inject constructor(
    private val userCachePolicyRepository: UserCachePolicyRepository,
    private val userRemoteDataSource: UserRemoteDataSource
) : UserRepository {

    override suspend fun getMe(cachePolicy: CachePolicy): UserEntity.MeEntity? {
        // Any exception from the lookup but a cancellation is swallowed, so a failed lookup gives
        // null just like a guest. Callers cannot tell the two apart.
        return try {
            // The when has no else branch, so it compiles only while SignIn and Guest cover every
            // UserState. The cachePolicy argument is forwarded untouched, so the caller decides
            // whether the cache may answer.
            when (val me = userCachePolicyRepository.retrieveMe(cachePolicy)) {
                is UserState.SignIn -> me.me.toDomain()
                UserState.Guest -> null
            }
        } catch (e: Exception) {
            // Kotlin's CancellationException is a subclass of Exception, so the catch above also
            // catches it. Rethrowing it lets coroutine cancellation keep propagating instead of
            // turning into a null result.
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Unlike getMe, this method has no try/catch, so lookup failures reach the caller. A guest is
     * returned as the GuestEntity object rather than null, so the result is never null.
     */
    override suspend fun getUser(cachePolicy: CachePolicy): UserEntity {
        return when (val me = userCachePolicyRepository.retrieveMe(cachePolicy)) {
            is UserState.SignIn -> me.me.toDomain()
            UserState.Guest -> UserEntity.GuestEntity
        }
    }

    /**
     * This class adds no mapping or caching here. The returned profile is whatever the remote
     * source produces, and its exceptions pass straight through.
     */
    override suspend fun getUserProfile(id: Long): UserProfileEntity {
        return userRemoteDataSource.getUserProfile(id)
    }

    override suspend fun updateUserProfile(
        userId: Long,
        param: Map<String, String>
    ): UserProfileEntity {
        // Neither this method nor updateProfile below refreshes the cached signed-in user. Only
        // updateUserOverview does that.
        return userRemoteDataSource.updateUserProfile(userId, param)
    }

    override suspend fun updateProfile(param: Map<String, String>): UserProfileEntity {
        return userRemoteDataSource.updateProfile(param)
    }

    override suspend fun deleteExperience(userId: Long, careerId: Long) {
        return userRemoteDataSource.deleteExperience(userId, careerId)
    }

    override suspend fun getOverview(userId: Long): UserOverviewEntity {
        return userRemoteDataSource.getUserOverview(userId)
    }

    override suspend fun updateUserOverview(
        userId: Long,
        param: Map<String, String>
    ): UserOverviewEntity {
        return userRemoteDataSource.updateUserOverview(
            userId = userId,
            param = param
        ).also {
            // Because the refresh sits inside also, it runs only after the remote update has
            // returned without throwing. Its result is discarded; the call is made only to reload
            // the cached signed-in user. An exception from the refresh reaches the caller even
            // though the remote update has already been applied.
            userCachePolicyRepository.retrieveMe(
                CachePolicy(CachePolicy.Type.Refresh)
            )
        }
    }

    override suspend fun reportUser(userId: Long) {
        return userRemoteDataSource.reportUser(userId)
    }

    override suspend fun blockContent(
        userId: Long,
        reportTypeEntity: ReportTypeEntity?,
        typeDetail: ReportTypeDetailEntity?,
        contentId: Long?
    ) {
        // The report types and contentId may be null.
        return userRemoteDataSource.blockContent(
            userId = userId,
            reportTypeEntity = reportTypeEntity,
            typeDetail = typeDetail,
            contentId = contentId
        )
    }

    override suspend fun updateUserProfileImage(filePath: String): None {
        // also runs the upload before None is returned. Since failures propagate, getting None
        // back means the upload call returned normally. deleteUserProfileImage below follows the
        // same pattern.
        return None.also { userRemoteDataSource.updateProfilePhoto(filePath) }
    }

    override suspend fun deleteUserProfileImage(): None {
        return None.also { userRemoteDataSource.deleteProfilePhoto() }
    }

    override suspend fun updateSelfIntroduction(userId: Long, selfIntroduction: String) {
        return userRemoteDataSource.updateSelfIntroduction(userId, selfIntroduction)
    }

    override suspend fun deleteCertificate(userId: Long, certificateId: Long) {
        return userRemoteDataSource.deleteCertificate(userId, certificateId)
    }

    override suspend fun deleteEducation(userId: Long, educationId: Long) {
        return userRemoteDataSource.deleteEducation(userId, educationId)
    }

    override suspend fun deleteAbroad(userId: Long, abroadId: Long) {
        return userRemoteDataSource.deleteAbroad(userId, abroadId)
    }

    override suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfoEntity {
        return userRemoteDataSource.getUserPrivateInfo(userId)
    }

    override suspend fun getNotificationSettings(userId: Long): UserNotificationSettingEntities {
        return userRemoteDataSource.getNotificationSetting(userId)
    }

    override suspend fun updateUsingLanguageNotificationSetting(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): UsingLanguageEntity {
        return userRemoteDataSource.updateUsingLanguage(userId, ctlId, isAssign)
    }

    override suspend fun updateCrowdNotificationSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        return userRemoteDataSource.updateCrowdNotificationTimeSetting(userId, enable)
    }

    override suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        start: String,
        end: String
    ): UserNotificationSettingEntities {
        // The two strings are joined with no separator and no checks, end first. For example,
        // start "2200" and end "0800" give "08002200".
        val time = end + start
        return userRemoteDataSource.updateNotificationEtiquetteTimeSetting(userId, time)
    }

    override suspend fun updateDailyNotificationLimit(
        userId: Long,
        count: Int
    ): UserNotificationSettingEntities {
        // The daily limit goes to the remote source's general updateNotificationSetting method,
        // with count passed as is. Zero or negative values are not checked here.
        return userRemoteDataSource.updateNotificationSetting(userId, count)
    }

    override suspend fun updateProSmsSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        return userRemoteDataSource.updateProSmsSetting(userId, enable)
    }

    override suspend fun updateMarketingNotificationSetting(
        userId: Long,
        enableEvent: Boolean?,
        enablePush: Boolean?,
        allowPersonalInfo: Boolean?
    ): UserNotificationSettingEntities {
        // Each of the three flags is nullable and forwarded unchanged, including null. What a null
        // means is left to the remote source.
        return userRemoteDataSource.updateMarketingSetting(userId, enableEvent, enablePush, allowPersonalInfo)
    }

    override suspend fun getUserLanguage(userId: Long): UserLanguageEntity {
        return userRemoteDataSource.getUserLanguage(userId)
    }

    override suspend fun getUserLanguageByFlow(userId: Long): UserLanguageEntity {
        // Behaves exactly like getUserLanguage: it makes one suspend call to the same remote
        // method and returns a single value.
        return userRemoteDataSource.getUserLanguage(userId)
    }

    override suspend fun updateUsingLanguageLevel(
        userId: Long,
        ctlId: Long,
        level: Int
    ): UsingLanguageEntity {
        return userRemoteDataSource.updateUsingLanguageLevel(userId, ctlId, level)
    }

    override suspend fun deleteUsingLanguage(userId: Long, ctlId: Long): UsingLanguageEntity {
        // Like the update and add calls around it, this returns the UsingLanguageEntity the remote
        // source produces for the change. Nothing is removed from or added to any local state.
        return userRemoteDataSource.deleteUsingLanguage(userId, ctlId)
    }

    override suspend fun addUsingLanguage(
        userId: Long,
        languageId: Int,
        level: Int
    ): UsingLanguageEntity {
        return userRemoteDataSource.addUsingLanguage(userId, languageId, level)
    }

    override suspend fun getUserPaymentInfo(userId: Long): UserPaymentEntity {
        return userRemoteDataSource.getUserPaymentInfo(userId)
    }

    override suspend fun submitCoupon(couponCode: String, deviceToken: String) {
        // The device token is sent along with the coupon code. Neither string is checked for
        // emptiness here.
        return userRemoteDataSource.submitCoupon(couponCode, deviceToken)
    }

    override suspend fun getUserCrowdStats(userId: Long): CrowdStatisticsEntity {
        return userRemoteDataSource.getUserCrowdStats(userId)
    }

    override suspend fun getUserProStats(userId: Long): ProStatisticsEntity {
        return userRemoteDataSource.getUserProStats(userId)
    }

    override suspend fun getUserBadgeList(userId: Long): List<BadgeStatisticsEntity> {
        return userRemoteDataSource.getUserBadgeList(userId)
    }

    override suspend fun getRelatedFieldListByLangId(langId: Int): List<RelatedFieldEntity> {
        return userRemoteDataSource.getRelatedFieldListByLangId(langId)
    }

    override suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfoEntity {
        // The lookup is keyed only by productChecksum, with no user id. This differs from most
        // other reads in this class.
        return userRemoteDataSource.getUserIdentifiedInfo(productChecksum)
    }

    override fun clearCache() {
        // This is the only non-suspending member. It empties the cache behind retrieveMe, which
        // getMe, getUser and updateUserOverview all use.
        userCachePolicyRepository.clear()
    }
}
