/*
 * Declares the suspend operations of the arcade feature as one contract. They cover language and
 * user setup, dashboard, statistics, history and scoreboard reads, card play, and the
 * image-collect, STT_QC and speaking missions. Most return domain entities, while
 * updateUserBasicInfo, submitObjection and registerArcadeUserInfo return nothing. The interface
 * holds no state and fixes no call order, so any sequencing between these calls is left to callers
 * and implementations.
 */
package com.torberex.data.repository.arcade

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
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
import com.torberex.domain.model.arcade.SpeakingHistoryEntity
import com.torberex.domain.model.arcade.SttQcCardEntity
import com.torberex.domain.model.arcade.SttQcHistoryEntity
import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.model.arcade.TutorialEndInfoEntity
import com.torberex.domain.model.arcade.UserCountryRegionEntity
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import java.io.File

interface ArcadeRemoteDateSource {

    suspend fun getArcadeLanguage(nativeLanguageId: Int): ArcadeLanguageEntities

    suspend fun updateUserBasicInfo(
        birthDate: Int,
        gender: String,
        regionId: Int?
    )

    /**
     * getPlayInfo, skipCard, submitCard and reportCard all yield an ArcadePlayInfoEntity, so a
     * caller can handle the result of fetching, skipping, submitting or reporting a card through
     * the same path.
     */
    suspend fun getPlayInfo(
        nativeLanguageId: Int,
        learningLanguageId: Int,
        cardId: Long,
    ): ArcadePlayInfoEntity
    suspend fun skipCard(
        cardId: Long,
        feedCardId: Long,
    ): ArcadePlayInfoEntity

    suspend fun submitCard(
        submission: SubmitArcadeCardUseCase.Submission
    ): ArcadePlayInfoEntity

    suspend fun reportCard(
        params: ReportCardUseCase.Param
    ): ArcadePlayInfoEntity
    suspend fun getReportReasons(cardId: Long): DomainListModel<ArcadeReportReasonEntity>

    suspend fun getObjectionReasons(cardId: Long): List<ArcadeObjectionReasonEntity>

    /**
     * Only etcReason is nullable here, so every objection must carry a cardId and a reasonId.
     */
    suspend fun submitObjection(
        cardId: Long,
        reasonId: Long,
        etcReason: String?
    )

    /**
     * A call with a single Long argument resolves to this overload. The filtered overload below
     * declares no defaults, so its callers must pass all seven arguments, using explicit nulls for
     * unused filters.
     */
    suspend fun getHistory(cardId: Long): ArcadeHistoryEntity

    suspend fun getArcadeDashboardInfo(): ArcadeDashboardInfoEntity
    suspend fun getArcadeUserStats(languageId: Int?): ArcadeUserStatisticsEntity
    suspend fun updateArcadeLearningLanguage(languageId: Int): ArcadeUserEntity
    /**
     * The filters and the paging cursor are all nullable. The page key goes in as a String, while
     * the returned ExtraPagingList is keyed by Int, so callers must keep track of that key type
     * difference themselves.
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

    suspend fun getImageCollectCardDetail(eventId: Int): ArcadeImageCollectCardDetailEntity

    suspend fun getUserCountryRegions(nativeLanguageId: Int): List<UserCountryRegionEntity>

    // get image collect event
    suspend fun getImageCollectGuideInfo(eventId: Int): ArcadeImageCollectGuideInfoEntity
    suspend fun getImageCollectCategorys(eventId: Int): List<ImageCollectCategoryEntity>
    suspend fun getImageCollectCards(feedCardId: Long): List<ArcadeImageCollectCardEntity>
    /**
     * isCollectWithNoText defaults to false but sits before categoryId, so a call that omits it
     * must pass categoryId by name. Implementations inherit this default and cannot declare a
     * different one.
     */
    suspend fun submitImageCollectEvent(
        eventId: Int,
        mediaInfos: List<MediaInfoEntity>,
        compressValue: Int,
        isCollectWithNoText: Boolean = false,
        categoryId: Int
    ): List<ArcadeImageCollectResultEntity>

    // STT_QC
    suspend fun getSttQcStats(): ArcadeMissionStatsEntity
    suspend fun getSttQcTutorials(): List<SttQcCardEntity>
    suspend fun getSttQcIntro(): IntroEntity
    suspend fun getSttQcLevelInfos(): List<LevelInfoEntity>
    /**
     * This takes the same beforeId, status and date shape as getSpeakingHistories below, with an
     * Int cursor and String filters, so both history lists can be driven the same way.
     */
    suspend fun getSttQcHistories(
        beforeId: Int?,
        status: String?,
        date: String?
    ): SttQcHistoryEntity
    suspend fun postSttQcTutorialEnd(): TutorialEndInfoEntity

    /**
     * Callers using named arguments must write feed_card_id exactly as it is spelled here.
     */
    suspend fun getSttQcMainCard(feed_card_id:Long): SttQcPlayEntity

    // add speaking
    suspend fun submitSpeakingCard(
        cardId: Int,
        file: File,
        feedCardId: Long
    ): SpeakingCardEntity

    suspend fun getSpeakingCard(feedCardId: Long): SpeakingCardEntity

    /**
     * Every field except feedCardId is nullable, so a single signature serves submissions that
     * carry edits, a report reason, a purpose, or any mix of these.
     */
    suspend fun submitSttQcCard(
        cardId: String?,
        edits: List<String>?,
        reportReasonId: Int?,
        purposeId: Int?,
        feedCardId: Long
    ): SttQcPlayEntity
    suspend fun getSpeakingHistories(
        beforeId: Int?,
        status: String?,
        date: String?
    ): SpeakingHistoryEntity

    /**
     * This needs a deviceId, whereas getSttQcStats takes no argument, even though both return
     * ArcadeMissionStatsEntity.
     */
    suspend fun getSpeakingStats(deviceId: String): ArcadeMissionStatsEntity
    suspend fun getSpeakingIntro(): IntroEntity
    suspend fun getSpeakingLevelInfos(): List<LevelInfoEntity>
    suspend fun getSpeakingPresent(): SpeakingCardPopupEntity

    suspend fun getScoreBoardInfo(): ScoreboardInfoEntity

    /**
     * This takes age, gender and both language ids. updateUserBasicInfo instead takes birthDate
     * and an optional regionId, so the two calls are not interchangeable.
     */
    suspend fun registerArcadeUserInfo(
        gender: String,
        age: Int,
        nativeLanguageId: Int,
        learningLanguageId: Int
    )
}
