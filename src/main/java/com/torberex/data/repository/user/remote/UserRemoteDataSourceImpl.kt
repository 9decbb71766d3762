package com.torberex.data.repository.user.remote

import com.torberex.data.ext.toPartForImage
import com.torberex.data.mapper.ProfileResponseMapper
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.request.toDomain
import com.torberex.data.model.remote.util.toDomain
import com.torberex.data.repository.user.UserRemoteDataSource
import com.torberex.data.repository.user.model.toDomain
import com.torberex.data.service.UserApi
import com.torberex.data.util.CompressorUtil
import com.torberex.data.util.FileUtil
import com.torberex.domain.ext.toYorN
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
import com.torberex.domain.repository.LanguageListRepository

import javax.inject.Inject

/**
 * Every dependency is injected and held as a private val. The class uses them only as
 * collaborators and never reassigns them.
 */
internal class UserRemoteDataSourceImpl @Inject constructor(
    private val userApi: UserApi,
    private val languageListRepository: LanguageListRepository,
    private val profileResponseMapper: ProfileResponseMapper,
    private val fileUtil: FileUtil,
    private val compressorUtil: CompressorUtil
) : UserRemoteDataSource {

    override suspend fun getNotificationSetting(userId: Long): UserNotificationSettingEntities {
        return userApi.getNotificationSetting(userId).toDomain()
    }

    /**
     * The enable flag is sent as the pushNeedTr field. No other notification field is passed by
     * this call.
     */
    override suspend fun updateCrowdNotificationTimeSetting(
        userId: Long,
        enable: Boolean
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(
            userId = userId,
            pushNeedTr = enable.toYorN()
        ).toDomain()
    }

    override suspend fun updateUsingLanguage(
        userId: Long,
        ctlId: Long,
        isAssign: Boolean
    ): UsingLanguageEntity {
        // Only the assignment status is sent here. Level goes through updateUsingLanguageLevel on
        // the same endpoint.
        val usingLanguage = userApi.updateUsingLanguageLevel(
            userId = userId,
            id = ctlId,
            assign = isAssign.toYorN()
        ).toDomain()

        // The language lookup uses the langId from the server response, not a caller argument. It
        // runs after the update request, so if the lookup throws, the assignment change has
        // already been sent.
        val langInfo = languageListRepository.getById(usingLanguage.langId)

        // copy keeps every field from the response and replaces only origin with the value from
        // the language list.
        return usingLanguage.copy(
            origin = langInfo.origin
        )
    }

    /**
     * pushAllowTime is forwarded unchanged. Its format is not checked here.
     */
    override suspend fun updateNotificationEtiquetteTimeSetting(
        userId: Long,
        pushAllowTime: String
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(
            userId = userId,
            pushAllowTime = pushAllowTime
        ).toDomain()
    }

    /**
     * count is sent as pushDayLimit. There is no range check on this side, so zero or negative
     * values reach the API as given.
     */
    override suspend fun updateNotificationSetting(userId: Long, count: Int): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(
            userId = userId,
            pushDayLimit = count
        ).toDomain()
    }

    override suspend fun updateProSmsSetting(
        userId: Long,
        allowProSms: Boolean
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(
            userId = userId,
            allowProSMS = allowProSms.toYorN()
        ).toDomain()
    }

    /**
     * Each nullable flag goes through the safe-call operator, so a null argument is sent as null.
     * For example, enablePush = true with the others null gives allowPush = true.toYorN(),
     * allowEvent = null and allowEmailUsePrivacy = null. Note that enableEvent maps to allowEvent
     * even though the parameter order differs from the argument order.
     */
    override suspend fun updateMarketingSetting(
        userId: Long,
        enableEvent: Boolean?,
        enablePush: Boolean?,
        allowPersonalInfo: Boolean?
    ): UserNotificationSettingEntities {
        return userApi.updateNotificationSetting(
            userId = userId,
            allowPush = enablePush?.toYorN(),
            allowEvent = enableEvent?.toYorN(),
            allowEmailUsePrivacy = allowPersonalInfo?.toYorN()
        ).toDomain()
    }

    override suspend fun getUserProStats(userId: Long): ProStatisticsEntity {
        return userApi.getUserProStats(userId).toDomain()
    }

    override suspend fun getUserProfile(userId: Long): UserProfileEntity {
        return userApi.getUserProfile(userId).let { profileResponseMapper.mapDomain(it) }
    }

    override suspend fun updateUserProfile(
        userId: Long,
        param: Map<String, String>
    ): UserProfileEntity {
        return userApi.updateUserProfile(userId, param).let { profileResponseMapper.mapDomain(it) }
    }

    /**
     * Unlike updateUserProfile, this variant sends no userId. It passes only the parameter map.
     */
    override suspend fun updateProfile(param: Map<String, String>): UserProfileEntity {
        return userApi.updateProfile(param).let { profileResponseMapper.mapDomain(it) }
    }

    override suspend fun deleteExperience(userId: Long, careerId: Long) {
        userApi.deleteExperience(userId, careerId)
    }

    override suspend fun getUserOverview(userId: Long): UserOverviewEntity {
        return userApi.getUserOverview(userId).toDomain()
    }

    override suspend fun updateUserOverview(
        userId: Long,
        param: Map<String, String>
    ): UserOverviewEntity {
        return userApi.updateUserOverview(userId, param).toDomain()
    }

    override suspend fun reportUser(userId: Long) {
        userApi.reportUser(userId = userId)
    }

    /**
     * A null report type or detail becomes a null code, and contentId is passed through as given,
     * null included.
     */
    override suspend fun blockContent(
        userId: Long,
        reportTypeEntity: ReportTypeEntity?,
        typeDetail: ReportTypeDetailEntity?,
        contentId: Long?
    ) {
        userApi.blockContent(
            userId = userId,
            reportType = reportTypeEntity?.code,
            typeDetail = typeDetail?.code,
            contentId = contentId
        )
    }

    /**
     * The order matters: the path is resolved to a file, that file is compressed, and only the
     * compressed result is turned into the multipart image. Whatever the API returns is discarded.
     */
    override suspend fun updateProfilePhoto(filePath: String) {
        fileUtil.from(filePath)
            .let { compressorUtil.compressFile(it) }
            .toPartForImage()
            .let { userApi.updateProfilePhoto(it) }
    }

    override suspend fun deleteProfilePhoto() {
        userApi.deleteProfilePhoto()
    }

    override suspend fun deleteCertificate(userId: Long, certificateId: Long) {
        userApi.deleteCertificate(userId, certificateId)
    }

    override suspend fun deleteEducation(userId: Long, educationId: Long) {
        userApi.deleteEducation(userId, educationId)
    }

    override suspend fun deleteAbroad(userId: Long, abroadId: Long) {
        userApi.deleteAbroad(userId, abroadId)
    }

    override suspend fun updateSelfIntroduction(userId: Long, selfIntroduction: String) {
        userApi.updateSelfIntroduction(userId, selfIntroduction)
    }

    override suspend fun getUserPrivateInfo(userId: Long): UserPrivateInfoEntity {
        return userApi.getUserPrivateInfo(userId = userId).toDomain()
    }

    override suspend fun getUserLanguage(userId: Long): UserLanguageEntity {
        return userApi.getUserLanguages(userId = userId).toDomain()
    }

    override suspend fun updateUsingLanguageLevel(
        userId: Long,
        ctlId: Long,
        level: Int
    ): UsingLanguageEntity {
        return userApi.updateUsingLanguageLevel(
            userId = userId,
            id = ctlId,
            level = level
        ).toDomain()
    }

    /**
     * The same endpoint as the level update is called with positional arguments: a null level and
     * the literal assign value "N". Unlike updateUsingLanguage, the result is not enriched with
     * origin.
     */
    override suspend fun deleteUsingLanguage(
        userId: Long,
        ctlId: Long
    ): UsingLanguageEntity {
        return userApi.updateUsingLanguageLevel(userId, ctlId, null, "N").toDomain()
    }

    /**
     * languageId is an Int here, while the level and delete paths take ctlId as a Long.
     */
    override suspend fun addUsingLanguage(
        userId: Long,
        languageId: Int,
        level: Int
    ): UsingLanguageEntity {
        return userApi.addUsingLanguage(
            userId = userId,
            languageId = languageId,
            level = level
        ).toDomain()
    }

    override suspend fun getUserPaymentInfo(userId: Long): UserPaymentEntity {
        return userApi.getUserPaymentInfo(userId).toDomain()
    }

    /**
     * The server response is ignored, so success is signalled only by the call not throwing.
     */
    override suspend fun submitCoupon(couponCode: String, deviceToken: String) {
        userApi.getPointByCouponCode(couponCode, deviceToken)
    }

    override suspend fun getUserCrowdStats(userId: Long): CrowdStatisticsEntity {
        return userApi.getUserCrowdStats(userId).toDomain()
    }

    /**
     * Only the badges list is taken from the response, and each element is mapped individually. An
     * empty list from the server gives an empty result.
     */
    override suspend fun getUserBadgeList(userId: Long): List<BadgeStatisticsEntity> {
        return userApi.getUserBadges(userId)
            .badges
            .map { it.toDomain() }
    }

    /**
     * langId is widened to Long for the API. Items are sorted ascending by order before mapping,
     * and sortedBy is stable, so entries with equal order keep the server's sequence.
     */
    override suspend fun getRelatedFieldListByLangId(langId: Int): List<RelatedFieldEntity> {
        return userApi.getRelatedFieldList(langId.toLong())
            .sortedBy { it.order }
            .map { it.toDomain() }
    }

    /**
     * productChecksum is passed under the API's checkSum parameter name without any
     * transformation.
     */
    override suspend fun getUserIdentifiedInfo(productChecksum: String): UserIdentifiedInfoEntity {
        return userApi.getUserIdentifiedInfo(checkSum = productChecksum).toDomain()
    }
}
