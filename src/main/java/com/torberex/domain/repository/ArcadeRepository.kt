/*
 * Declares the data operations for the arcade area: dashboard, languages, user statistics and
 * profile data, card history, and play calls for feed cards, image collection, speaking and STT
 * QC. Submit, report and skip calls return a play-state entity (ArcadePlayInfoEntity,
 * SpeakingCardEntity or SttQcPlayEntity) rather than nothing, so the caller gets updated state
 * from the same call. Many play calls take a Long feedCardId that ties the request to one feed
 * card.
 */
package com.torberex.domain.repository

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
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import java.io.File
import com.torberex.domain.model.arcade.ScoreboardInfoEntity

interface ArcadeRepository {
    suspend fun getArcadeDashboardInfo(): ArcadeDashboardInfoEntity
    suspend fun getArcadeLanguage(nativeLanguageId: Int): ArcadeLanguageEntities
    /**
     * languageId is nullable, so callers may request statistics without naming a language.
     */
    suspend fun getArcadeUserStatistics(languageId: Int?): ArcadeUserStatisticsEntity
    suspend fun getUserCountryRegions(nativeLanguageId: Int): List<UserCountryRegionEntity>
    /**
     * regionId may be null, but birthDate and gender are required. birthDate is passed as a single
     * Int rather than a date object.
     */
    suspend fun updateUserBasicInfo(birthDate: Int, gender: String, regionId: Int?)
    /**
     * nextKey is the paging cursor. fromDate and toDate are Long values, unlike the String date
     * filters used by the speaking and STT QC history calls.
     */
    suspend fun getHistory(
        languageId: Int?,
        cardType: ArcadeCardTypeEntity?,
        contentType: ArcadeContentType?,
        status: ArcadeStatus?,
        fromDate: Long?,
        toDate: Long?,
        nextKey: String?
    ): ListResult.ExtraPagingList<Int, ArcadeHistoryEntity>
    /**
     * Overload of getHistory that fetches one entry by card id instead of a filtered page. Kotlin
     * selects it by its single Long argument.
     */
    suspend fun getHistory(cardId: Long): ArcadeHistoryEntity
    /**
     * Returns the resulting ArcadeUserEntity, so the caller has the updated user without another
     * call.
     */
    suspend fun updateArcadeLearningLanguage(languageId: Int): ArcadeUserEntity
    /**
     * Needs both the native and the learning language id, together with the feed card being
     * played.
     */
    suspend fun getPlayInfo(
        nativeLanguageId: Int,
        learningLanguageId: Int,
        feedCardId: Long
    ): ArcadePlayInfoEntity

    /**
     * Submission, and ReportCardUseCase.Param below, are nested types of use case classes, so this
     * interface depends on those classes for its inputs.
     */
    suspend fun submitCard(submission: SubmitArcadeCardUseCase.Submission): ArcadePlayInfoEntity
    /**
     * Returns a DomainListModel, whereas getObjectionReasons for the same card returns a plain
     * List.
     */
    suspend fun getReportReasons(cardId: Long): DomainListModel<ArcadeReportReasonEntity>
    suspend fun getObjectionReasons(cardId: Long): List<ArcadeObjectionReasonEntity>

    /**
     * etcReason is optional free text that goes with reasonId. The None result carries no data.
     */
    suspend fun submitObjection(cardId: Long, reasonId: Long, etcReason: String?): None
    suspend fun reportCard(params: ReportCardUseCase.Param): ArcadePlayInfoEntity
    /**
     * Takes both the card id and the feed card id, and returns play info as submitCard and
     * reportCard do.
     */
    suspend fun skipCard(cardId: Long, feedCardId: Long): ArcadePlayInfoEntity

    /**
     * Image collection calls are keyed by an Int eventId, except getImageCollectCards, which takes
     * a Long feedCardId.
     */
    suspend fun getImageCollectCardDetail(eventId: Int): ArcadeImageCollectCardDetailEntity
    suspend fun getImageCollectGuideInfo(eventId: Int): ArcadeImageCollectGuideInfoEntity
    suspend fun getImageCollectCategorys(eventId: Int): List<ImageCollectCategoryEntity>
    suspend fun getImageCollectCards(feedCardId: Long): List<ArcadeImageCollectCardEntity>

    /**
     * Sends a batch of media for one event and category. compressValue and isCollectWithNoText
     * apply to the whole batch, and the call returns a list of result entities.
     */
    suspend fun submitImageCollectImages(
        eventId: Int,
        mediaInfos: List<MediaInfoEntity>,
        compressValue: Int,
        isCollectWithNoText: Boolean,
        categoryId: Int
    ): List<ArcadeImageCollectResultEntity>

    /**
     * Speaking and STT QC have a similar set of calls: intro, level infos, a card fetched by
     * feedCardId, a submit call, histories with a header, and stats.
     */
    suspend fun getSpeakingIntro(): IntroEntity
    suspend fun getSpeakingLevelInfos(): List<LevelInfoEntity>
    suspend fun getSpeakingPresent(): SpeakingCardPopupEntity
    suspend fun getSpeakingCard(feedCardId: Long): SpeakingCardEntity

    /** 스피킹 제출 **/
    suspend fun submitSpeakingCard(
        cardId: Int, file: File?, feedCardId: Long
    ): SpeakingCardEntity

    /**
     * Paging uses a nullable Int beforeId rather than a String key. status and date are passed as
     * Strings.
     */
    suspend fun getSpeakingHistories(
        beforeId: Int?, status: String?, date: String?
    ): SpeakingHistoryContentsEntity

    suspend fun getSpeakingHistoryHeader(status: String?, date: String?): SpeakingHistoryHeaderEntity

    /**
     * Unlike getSttQcStats, this call needs a deviceId.
     */
    suspend fun getSpeakingStats(deviceId: String): ArcadeMissionStatsEntity


    suspend fun getSttQcIntro(): IntroEntity
    suspend fun getSttQcLevelInfos(): List<LevelInfoEntity>
    suspend fun getSttQcTutorials(): List<SttQcCardEntity>
    suspend fun getSttQcMainCard(feedCardId: Long): SttQcPlayEntity

    /**
     * Every input except feedCardId is nullable. cardId is a String here, while submitSpeakingCard
     * takes an Int card id.
     */
    suspend fun submitSttQcMainCard(
        cardId: String?,
        edits: List<String>?,
        reportReasonId: Int?,
        purposeId: Int?,
        feedCardId: Long
    ): SttQcPlayEntity

    suspend fun postSttQcTutorialEnd(): TutorialEndInfoEntity

    suspend fun getSttQcHistories(
        beforeId: Int?, status: String?, date: String?
    ): SttQcHistoryContentEntity

    suspend fun getSttQcHistoryHeader(status: String?, date: String?): SttQcHistoryHeaderEntity

    suspend fun getSttQcStats(): ArcadeMissionStatsEntity

    suspend fun getScoreBoardInfo(): ScoreboardInfoEntity

    /**
     * Returns nothing. Unlike updateUserBasicInfo, which takes a birth date and an optional
     * region, it takes an Int age.
     */
    suspend fun registerArcadeUserInfo(
        gender: String,
        age: Int,
        nativeLanguageId: Int,
        learningLanguageId: Int
    )
}
