/*
 * Implements the arcade domain repository by passing each call on to the injected remote data
 * source, so every result comes from that source and nothing is cached or stored here. Most
 * methods forward their arguments unchanged and return the source's entity as is. A few change the
 * shape of the result. The STT QC and speaking history pairs each call one history request and
 * keep only its header or only its contents. submitObjection returns None in place of the source's
 * result, and submitSpeakingCard insists on a non-null file. The class keeps no state of its own
 * and sets no call order, and it catches nothing, so any exception from the source reaches the
 * caller.
 */
package com.torberex.data.repository.arcade

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity
import com.torberex.domain.model.arcade.ArcadeLanguageEntities
import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.model.arcade.ArcadeObjectionReasonEntity
import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.model.arcade.ArcadeReportReasonEntity
import com.torberex.domain.model.arcade.ArcadeUserEntity
import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity
import com.torberex.domain.model.arcade.ImageCollectCategoryEntity
import com.torberex.domain.model.arcade.IntroEntity
import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.model.arcade.ScoreboardInfoEntity
import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.model.arcade.SpeakingCardPopupEntity
import com.torberex.domain.model.arcade.SpeakingHistoryContentsEntity
import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcCardEntity
import com.torberex.domain.model.arcade.SttQcHistoryContentEntity
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.model.arcade.TutorialEndInfoEntity
import com.torberex.domain.model.arcade.UserCountryRegionEntity
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase

import java.io.File

import javax.inject.Inject

/**
 * 아케이드의 Repository 구현체
 */
class ArcadeRepositoryImpl @Inject constructor(
    private val remoteDateSource: ArcadeRemoteDateSource,
) : ArcadeRepository {

    override suspend fun getArcadeDashboardInfo(): ArcadeDashboardInfoEntity {
        return remoteDateSource.getArcadeDashboardInfo()
    }

    /**
     * The nullable languageId goes straight to getArcadeUserStats. This class gives null no
     * meaning of its own, so what a null id selects is decided by the data source.
     */
    override suspend fun getArcadeUserStatistics(languageId: Int?): ArcadeUserStatisticsEntity {
        return remoteDateSource.getArcadeUserStats(languageId)
    }

    override suspend fun updateArcadeLearningLanguage(languageId: Int): ArcadeUserEntity {
        return remoteDateSource.updateArcadeLearningLanguage(languageId)
    }

    /**
     * This is the paged history query. Every filter is nullable, and all seven arguments are
     * forwarded in the same order with nextKey as the cursor. The order must match the source's
     * parameters, because neighbours share types: fromDate and toDate are both Long?, and a swap
     * would still compile.
     */
    override suspend fun getHistory(
        languageId: Int?,
        cardType: ArcadeCardTypeEntity?,
        contentType: ArcadeContentType?,
        status: ArcadeStatus?,
        fromDate: Long?,
        toDate: Long?,
        nextKey: String?
    ): ListResult.ExtraPagingList<Int, ArcadeHistoryEntity> {
        return remoteDateSource.getHistory(languageId, cardType, contentType, status, fromDate, toDate, nextKey)
    }

    override suspend fun getArcadeLanguage(nativeLanguageId: Int): ArcadeLanguageEntities {
        return remoteDateSource.getArcadeLanguage(nativeLanguageId)
    }

    override suspend fun getObjectionReasons(cardId: Long): List<ArcadeObjectionReasonEntity> {
        return remoteDateSource.getObjectionReasons(cardId)
    }

    /**
     * Whatever the source call returns is dropped and the object None is returned instead, so the
     * caller gets only a signal that the call finished. A failure can only show up as an exception
     * thrown by the source.
     */
    override suspend fun submitObjection(cardId: Long, reasonId: Long, etcReason: String?): None {
        remoteDateSource.submitObjection(cardId, reasonId, etcReason)
        return None
    }

    /**
     * This overload of getHistory takes only a cardId and returns a single ArcadeHistoryEntity
     * rather than a paged list.
     */
    override suspend fun getHistory(cardId: Long): ArcadeHistoryEntity {
        return remoteDateSource.getHistory(cardId)
    }

    override suspend fun getPlayInfo(
        nativeLanguageId: Int,
        learningLanguageId: Int,
        feedCardId: Long,
    ): ArcadePlayInfoEntity {
        return remoteDateSource.getPlayInfo(nativeLanguageId, learningLanguageId, feedCardId)
    }

    override suspend fun getReportReasons(cardId: Long): DomainListModel<ArcadeReportReasonEntity> {
        return remoteDateSource.getReportReasons(cardId)
    }

    /**
     * submitCard, skipCard and reportCard each return the same ArcadePlayInfoEntity type as
     * getPlayInfo. The use-case parameter objects are handed over whole, without being unpacked
     * here.
     */
    override suspend fun submitCard(submission: SubmitArcadeCardUseCase.Submission): ArcadePlayInfoEntity {
        return remoteDateSource.submitCard(submission)
    }

    override suspend fun skipCard(cardId: Long, feedCardId: Long): ArcadePlayInfoEntity {
        return remoteDateSource.skipCard(cardId, feedCardId)
    }

    override suspend fun reportCard(params: ReportCardUseCase.Param): ArcadePlayInfoEntity {
        return remoteDateSource.reportCard(params)
    }

    override suspend fun getImageCollectCards(feedCardId: Long): List<ArcadeImageCollectCardEntity> {
        return remoteDateSource.getImageCollectCards(feedCardId)
    }

    override suspend fun getImageCollectCardDetail(eventId: Int): ArcadeImageCollectCardDetailEntity {
        return remoteDateSource.getImageCollectCardDetail(eventId)
    }

    override suspend fun getImageCollectGuideInfo(eventId: Int): ArcadeImageCollectGuideInfoEntity {
        return remoteDateSource.getImageCollectGuideInfo(eventId)
    }

    /**
     * This forwards to the source's submitImageCollectEvent with the five arguments in the same
     * order. eventId, compressValue and categoryId are all Int, so their positions at this call
     * must stay aligned. No value is range-checked here.
     */
    override suspend fun submitImageCollectImages(
        eventId: Int,
        mediaInfos: List<MediaInfoEntity>,
        compressValue: Int,
        isCollectWithNoText: Boolean,
        categoryId: Int,
    ): List<ArcadeImageCollectResultEntity> {
        return remoteDateSource.submitImageCollectEvent(
            eventId,
            mediaInfos,
            compressValue,
            isCollectWithNoText,
            categoryId
        )
    }

    override suspend fun getImageCollectCategorys(eventId: Int): List<ImageCollectCategoryEntity> {
        return remoteDateSource.getImageCollectCategorys(eventId)
    }

    override suspend fun getSttQcStats(): ArcadeMissionStatsEntity {
        return remoteDateSource.getSttQcStats()
    }

    override suspend fun getSttQcLevelInfos(): List<LevelInfoEntity> {
        return remoteDateSource.getSttQcLevelInfos()
    }

    override suspend fun postSttQcTutorialEnd(): TutorialEndInfoEntity {
        return remoteDateSource.postSttQcTutorialEnd()
    }

    override suspend fun getSttQcIntro(): IntroEntity {
        return remoteDateSource.getSttQcIntro()
    }

    override suspend fun getSttQcTutorials(): List<SttQcCardEntity> {
        return remoteDateSource.getSttQcTutorials()
    }

    /**
     * This reads only the header of the first history page. beforeId is forced to null, and the
     * contents of the same response are thrown away. If a screen needs both the header and the
     * first page, two identical requests go out: one here and one through getSttQcHistories with a
     * null beforeId.
     */
    override suspend fun getSttQcHistoryHeader(status: String?, date: String?): SttQcHistoryHeaderEntity {
        return remoteDateSource.getSttQcHistories(
            beforeId = null,
            status = status,
            date = date
        ).historyHeader
    }

    /**
     * beforeId is passed through as given, so a null value builds the same request as
     * getSttQcHistoryHeader. Only the contents half of the response is returned, and the header is
     * discarded.
     */
    override suspend fun getSttQcHistories(
        beforeId: Int?,
        status: String?,
        date: String?
    ): SttQcHistoryContentEntity {
        return remoteDateSource.getSttQcHistories(
            beforeId = beforeId,
            status = status,
            date = date
        ).contents
    }

    /**
     * The main-card fetch and submitSttQcMainCard both return SttQcPlayEntity and both take the
     * same feedCardId.
     */
    override suspend fun getSttQcMainCard(feedCardId: Long): SttQcPlayEntity {
        return remoteDateSource.getSttQcMainCard(feedCardId)
    }

    override suspend fun submitSttQcMainCard(
        cardId: String?,
        edits: List<String>?,
        reportReasonId: Int?,
        purposeId: Int?,
        feedCardId: Long
    ): SttQcPlayEntity {
        // Keep the named arguments: reportReasonId and purposeId are both Int?, so a positional
        // swap would still compile.
        return remoteDateSource.submitSttQcCard(
            cardId = cardId,
            edits = edits,
            reportReasonId = reportReasonId,
            purposeId = purposeId,
            feedCardId = feedCardId
        )
    }

    /**
     * Among the stats calls, only this one takes an argument; getSttQcStats sends none.
     */
    override suspend fun getSpeakingStats(deviceId: String): ArcadeMissionStatsEntity {
        return remoteDateSource.getSpeakingStats(deviceId)
    }

    override suspend fun getSpeakingCard(feedCardId: Long): SpeakingCardEntity {
        return remoteDateSource.getSpeakingCard(feedCardId)
    }

    /**
     * file is nullable in the signature but required here. requireNotNull throws
     * IllegalArgumentException when it is null, before the data source is called, so no request is
     * made in that case.
     */
    override suspend fun submitSpeakingCard(cardId: Int, file: File?, feedCardId: Long): SpeakingCardEntity {
        return remoteDateSource.submitSpeakingCard(
            cardId = cardId,
            file = requireNotNull(file),
            feedCardId = feedCardId
        )
    }

    override suspend fun getSpeakingLevelInfos(): List<LevelInfoEntity> {
        return remoteDateSource.getSpeakingLevelInfos()
    }

    override suspend fun getSpeakingIntro(): IntroEntity {
        return remoteDateSource.getSpeakingIntro()
    }

    override suspend fun getSpeakingPresent(): SpeakingCardPopupEntity {
        return remoteDateSource.getSpeakingPresent()
    }

    /**
     * This mirrors getSttQcHistoryHeader. beforeId is fixed to null, and only historyHeader is
     * kept from the speaking history response.
     */
    override suspend fun getSpeakingHistoryHeader(status: String?, date: String?): SpeakingHistoryHeaderEntity {
        return remoteDateSource.getSpeakingHistories(
            beforeId = null,
            status = status,
            date = date
        ).historyHeader
    }

    /**
     * With a null beforeId this sends the same request as getSpeakingHistoryHeader. Here the
     * contents are kept and the header is dropped.
     */
    override suspend fun getSpeakingHistories(
        beforeId: Int?,
        status: String?,
        date: String?
    ): SpeakingHistoryContentsEntity {
        return remoteDateSource.getSpeakingHistories(
            beforeId = beforeId,
            status = status,
            date = date
        ).contents
    }

    /**
     * The regions are looked up by the native language id only. The list is returned as the source
     * gives it, with no filtering or sorting here.
     */
    override suspend fun getUserCountryRegions(nativeLanguageId: Int): List<UserCountryRegionEntity> {
        return remoteDateSource.getUserCountryRegions(nativeLanguageId)
    }

    override suspend fun updateUserBasicInfo(
        birthDate: Int,
        gender: String,
        regionId: Int?
    ) {
        // birthDate and gender are required, while regionId may be null. Nothing is returned, so
        // callers only learn of failure through an exception.
        remoteDateSource.updateUserBasicInfo(birthDate, gender, regionId)
    }

    override suspend fun getScoreBoardInfo(): ScoreboardInfoEntity {
        return remoteDateSource.getScoreBoardInfo()
    }

    /**
     * Every field is non-null here, unlike regionId in updateUserBasicInfo. age, nativeLanguageId
     * and learningLanguageId are all Int, so the positional call below compiles even if two of
     * them are swapped. Their order must match the source's parameters.
     */
    override suspend fun registerArcadeUserInfo(
        gender: String,
        age: Int,
        nativeLanguageId: Int,
        learningLanguageId: Int
    ) {
        remoteDateSource.registerArcadeUserInfo(gender, age, nativeLanguageId, learningLanguageId)
    }
}
