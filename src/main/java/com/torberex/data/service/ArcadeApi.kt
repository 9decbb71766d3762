/*
 * Declares the arcade game endpoints as Retrofit suspend calls: play cards with submit, skip,
 * report and objection, dashboard and stats, and three card families (STT-QC, speaking, image
 * collection). Each family has card, intro or guide, history and level calls. Most fetch and
 * submit calls pass a feed_card_id query alongside the card id. Card ids differ in type by family:
 * Long for arcade cards, String for STT-QC, and Int for speaking cards and image-collection
 * events.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.arcade.ArcadeDashboardFeedResponse
import com.torberex.data.model.remote.arcade.ArcadeDashboardResponse
import com.torberex.data.model.remote.arcade.ArcadeHistoryResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectCardContainerResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectCardDetailResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectGuideInfoResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageSubmitPayload
import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageUploadTemplatePayload
import com.torberex.data.model.remote.arcade.ArcadeImageCollectResultResponse
import com.torberex.data.model.remote.arcade.ArcadeLanguageListWrapperResponse
import com.torberex.data.model.remote.arcade.ArcadeMissionStatsResponse
import com.torberex.data.model.remote.arcade.ArcadeObjectionReasonsWrapper
import com.torberex.data.model.remote.arcade.ArcadePlayResponse
import com.torberex.data.model.remote.arcade.ArcadeUserStatsWrapperResponse
import com.torberex.data.model.remote.arcade.ArcadeUserWrapperResponse
import com.torberex.data.model.remote.arcade.ImageCollectCategoryResponse
import com.torberex.data.model.remote.arcade.ImageUploadFileTemplateContainerResponse
import com.torberex.data.model.remote.arcade.IntroResponse
import com.torberex.data.model.remote.arcade.LevelInfosResponse
import com.torberex.data.model.remote.arcade.ReportReasonListResponse
import com.torberex.data.model.remote.arcade.SpeakingCardResponse
import com.torberex.data.model.remote.arcade.SpeakingHistoryResponse
import com.torberex.data.model.remote.arcade.SpeakingPresentResponse
import com.torberex.data.model.remote.arcade.SttQcHistoryResponse
import com.torberex.data.model.remote.arcade.SttQcPlayResponse
import com.torberex.data.model.remote.arcade.SttQcTutorialResponse
import com.torberex.data.model.remote.arcade.TutorialEndInfoResponse
import com.torberex.data.model.remote.arcade.UserCountryRegionResponse
import com.torberex.data.model.remote.payload.ArcadeCardObjectionPayload
import com.torberex.data.model.remote.payload.CardSubmissionPayload
import com.torberex.data.model.remote.payload.ReportCardPayload
import com.torberex.data.model.remote.payload.SttQcCardSubmissionPayload
import com.torberex.data.model.remote.payload.UserBasicInfoPayload
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ArcadeApi {

    /**
     * Both language ids and feed_card_id are always sent as query values. The submit, skip and
     * report PUTs below return the same ArcadePlayResponse? type, so a caller can handle the reply
     * to any of these four calls the same way.
     */
    @GET("1.3/arcade/card")
    suspend fun getArcadePlay(
        @Query("native_lang_id") nativeLangId: Int,
        @Query("learning_lang_id") learningLangId: Int,
        @Query("feed_card_id") feedCardId: Long
    ): ArcadePlayResponse?

    @PUT("1.3/arcade/cards/{arcade_card_id}")
    suspend fun submitCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: CardSubmissionPayload,
        @Query("feed_card_id") feedCardId: Long
    ): ArcadePlayResponse?

    @PUT("1.3/arcade/cards/{arcade_card_id}/skip")
    suspend fun skipCard(
        @Path("arcade_card_id") cardId: Long,
        @Query("feed_card_id") feedCardId: Long
    ): ArcadePlayResponse?

    @PUT("1.3/arcade/cards/{arcade_card_id}/report")
    suspend fun reportCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ReportCardPayload,
        @Query("feed_card_id") feedCardId: Long
    ): ArcadePlayResponse?

    @PUT("1.3/arcade/cards/{arcade_card_id}/objection")
    suspend fun submitObjection(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ArcadeCardObjectionPayload
    )

    /**
     * The objection PUT above sends an ArcadeCardObjectionPayload and returns Unit. Its reasons
     * are fetched per card, with the id sent as a query value rather than in the path.
     */
    @GET("1.3/arcade/objection-reasons")
    suspend fun getObjectionReasons(
        @Query("arcade_card_id") cardId: Long
    ): ArcadeObjectionReasonsWrapper

    /**
     * Follows the same per-card query pattern as the objection reasons but returns
     * ReportReasonListResponse.
     */
    @GET("1.3/arcade/report-reasons")
    suspend fun getReportReasonsById(
        @Query("arcade_card_id") cardId: Long
    ): ReportReasonListResponse

    @GET("1.3/arcade/main")
    suspend fun getArcadeDashboardInfo(): ArcadeDashboardResponse

    /**
     * The list type is nullable, so callers must handle null as well as an empty list. The
     * user-stats call that follows leaves stats_lang_id out of the query when it is null, which is
     * its default.
     */
    @GET("1.3/arcade/feed-cards")
    suspend fun getArcadeDashboardFeeds(): List<ArcadeDashboardFeedResponse>?

    @GET("1.3/arcade/user-stats")
    suspend fun getUserStats(
        @Query("stats_lang_id") statsLanguageId: Int? = null
    ): ArcadeUserStatsWrapperResponse?

    @POST("1.3/arcade/stt-qc/tutorial")
    suspend fun postSttQcTutorialEnd(): TutorialEndInfoResponse

    /**
     * The POST to this same path just above returns TutorialEndInfoResponse, so the two calls
     * share one URL and differ only in method.
     */
    @GET("1.3/arcade/stt-qc/tutorial")
    suspend fun getSttQcTutorials(): SttQcTutorialResponse

    /**
     * submitSttQcCard below returns the same SttQcPlayResponse type as this fetch.
     */
    @GET("1.3/arcade/stt-qc/card")
    suspend fun getSttQcMainCard(
        @Query("feed_card_id") feedCardId: Long
    ): SttQcPlayResponse


    /**
     * The String card id goes into the path, while feed_card_id stays a query value.
     */
    @PUT("1.3/arcade/stt-qc/cards/{stt_qc_card_id}")
    suspend fun submitSttQcCard(
        @Path("stt_qc_card_id") cardId: String,
        @Body payload: SttQcCardSubmissionPayload,
        @Query("feed_card_id") feedCardId: Long
    ): SttQcPlayResponse

    @GET("1.3/arcade/stt-qc/intro")
    suspend fun getSttQcIntro(): IntroResponse

    /**
     * Returns ArcadeMissionStatsResponse, the same type the speaking stats call uses.
     */
    @GET("1.3/arcade/stt-qc/stats")
    suspend fun getSttQcStats(): ArcadeMissionStatsResponse

    /**
     * A null before_id is left out of the query, while status and date are always sent. For
     * example, before_id null with status s and date d yields only ?status=s&date=d.
     */
    @GET("1.3/arcade/stt-qc/histories")
    suspend fun getSttQcHistories(
        @Query("before_id") beforeId: Int?,
        @Query("status") status: String,
        @Query("date") date: String
    ): SttQcHistoryResponse

    /**
     * Shares LevelInfosResponse with the speaking level-info call.
     */
    @GET("1.3/arcade/stt-qc/level-info")
    suspend fun getSttQcLevelInfos(): LevelInfosResponse

    @GET("1.3/arcade/speaking/card")
    suspend fun getSpeakingCard(
        @Query("feed_card_id") feedCardId: Long
    ): SpeakingCardResponse

    @Multipart
    @POST("1.3/arcade/speaking/cards/{card_id}")
    suspend fun submitSpeakingCard(
        @Path("card_id") cardId: Int,
        @Part file: MultipartBody.Part,
        @Query("feed_card_id") feedCardId: Long
    ): SpeakingCardResponse

    @GET("1.3/arcade/speaking/intro")
    suspend fun getSpeakingIntro(): IntroResponse

    /**
     * Unlike the STT-QC stats call, this one takes a device_id query, which is always sent.
     */
    @GET("1.3/arcade/speaking/main")
    suspend fun getSpeakingStats(
        @Query("device_id") deviceId: String
    ): ArcadeMissionStatsResponse

    /**
     * Uses the same paging contract as the STT-QC histories: a null before_id is omitted, and
     * status and date are always sent.
     */
    @GET("1.3/arcade/speaking/histories")
    suspend fun getSpeakingHistories(
        @Query("before_id") beforeId: Int?,
        @Query("status") status: String,
        @Query("date") date: String,
    ): SpeakingHistoryResponse

    @GET("1.3/arcade/speaking/level-info")
    suspend fun getSpeakingLevelInfos(): LevelInfosResponse

    /**
     * Despite the get prefix, this is a POST with no body to the daily-submit bonus path.
     */
    @POST("1.3/arcade/speaking/bonus/daily-submit")
    suspend fun getSpeakingPresent(): SpeakingPresentResponse

    /**
     * Sends the UserBasicInfoPayload as the body of a PUT and returns Unit, so only the status
     * code reaches the caller.
     */
    @PUT("1.3/arcade/user-info")
    suspend fun updateUserBasicInfo(
        @Body userBasicInfo: UserBasicInfoPayload
    )

    /**
     * A GET to the arcade user resource, in which learning_lang_id is added only when non-null.
     * Calling it with no argument sends a bare request.
     */
    @GET("1.3/arcade/user")
    suspend fun updateArcadeLearningLanguage(
        @Query("learning_lang_id") learningLanguageId: Int? = null
    ): ArcadeUserWrapperResponse

    /**
     * languageId, fromDate and toDate are dropped from the query when null. Card type, content
     * type, progress status and before_id are always sent. Here before_id is a non-null String,
     * unlike the nullable Int of the mission histories.
     */
    @GET("1.3/arcade/cards/history")
    suspend fun getHistoryList(
        @Query("learning_lang_id") languageId: Int?,
        @Query("card_type") cardType: String,
        @Query("content_type") contentType: String,
        @Query("progress_status") status: String,
        @Query("from_date") fromDate: Long?,
        @Query("to_date") toDate: Long?,
        @Query("before_id") beforeId: String
    ): PagingResponse<ArcadeHistoryResponse>

    /**
     * Returns one card's history, keyed by the card id as a query value, in the same
     * PagingResponse wrapper as the filtered list.
     */
    @GET("1.3/arcade/history")
    suspend fun getHistoryListByCardId(
        @Query("arcade_card_id") cardId: Long
    ): PagingResponse<ArcadeHistoryResponse>

    /**
     * Lists languages offered for the given native language id.
     */
    @GET("1.3/arcade/possible-langs")
    suspend fun getAllLanguages(
        @Query("native_lang_id") nativeLangId: Int
    ): ArcadeLanguageListWrapperResponse

    @GET("1.3/arcade/country-regions")
    suspend fun getUserCountryRegions(
        @Query("lang_id") langId: Int
    ): List<UserCountryRegionResponse>

    /**
     * The event id is a query value here but a path segment in the event calls below.
     */
    @GET("1.3/arcade/image-collection/concepts")
    suspend fun getImageCollectCategorys(
        @Query("event_id") eventId: Int
    ): List<ImageCollectCategoryResponse>

    /**
     * POSTs an ArcadeImageCollectImageUploadTemplatePayload for the event and returns upload
     * templates. The file upload itself happens in ExternalApi.uploadImageCollectImages, which
     * posts to an absolute URL with signed form parts.
     */
    @POST("1.3/arcade/image-collection/events/{event_id}/pre-signed-urls")
    suspend fun getImageCollectUploadTemplates(
        @Path("event_id") eventId: Int,
        @Body uploadFileRequest: ArcadeImageCollectImageUploadTemplatePayload
    ): ImageUploadFileTemplateContainerResponse

    /**
     * Returns the image-collection event cards for a feed card inside a container response.
     */
    @GET("1.3/arcade/image-collection/events")
    suspend fun getImageCollectCards(
        @Query("feed_card_id") feedCardId: Long
    ): ArcadeImageCollectCardContainerResponse

    @GET("1.3/arcade/image-collection/events/{event_id}")
    suspend fun getImageCollectCardDetail(
        @Path("event_id") eventId: Int
    ): ArcadeImageCollectCardDetailResponse

    @GET("1.3/arcade/image-collection/events/{event_id}/guide")
    suspend fun getImageCollectGuideInfo(
        @Path("event_id") eventId: Int
    ): ArcadeImageCollectGuideInfoResponse

    /**
     * Sends the images to submit as an ArcadeImageCollectImageSubmitPayload body and returns the
     * collection result.
     */
    @POST("1.3/arcade/image-collection/events/{event_id}/submit")
    suspend fun submitImageCollectEvents(
        @Path("event_id") eventId: Int,
        @Body imageCollectImageSubmitRequest: ArcadeImageCollectImageSubmitPayload
    ): ArcadeImageCollectResultResponse
}
