/*
 * Declares the arcade endpoints: languages, the user and stats, registration, fetching, skipping,
 * submitting and reporting cards, history, objections, the scoreboard and promotions. Registration
 * and every card action return ArcadeCardResult. Most calls suspend and return Response, which
 * hands HTTP errors back instead of throwing them. getObjectionReasons, fileObjection and
 * getScoreboard instead return Call objects that send nothing until executed or enqueued, and each
 * Call runs only once.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.ListResult
import com.torberex.app.network.model.arcade.ArcadeCardResult
import com.torberex.app.network.model.arcade.ArcadeLangListResponse
import com.torberex.app.network.model.arcade.ArcadeModel
import com.torberex.app.network.model.arcade.ArcadeUserResponse
import com.torberex.app.network.model.arcade.ArcadeUserStatsResponse
import com.torberex.app.data.remote.payload.ArcadeObjectionRequest
import com.torberex.app.data.remote.payload.ArcadeRegisterPayload
import com.torberex.app.data.remote.payload.ArcadeReportPayload
import com.torberex.app.data.remote.payload.ArcadeSubmitPayload
import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.arcade.ArcadeHistoryCard
import com.torberex.core.data.remote.model.arcade.ArcadeObjectionReasonList
import com.torberex.core.data.remote.model.arcade.ArcadeReportReasons
import com.torberex.core.data.remote.model.arcade.Promotion
import com.torberex.core.data.remote.model.arcade.ScoreboardResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface ArcadeAPI {

    @GET("arcade/card")
    suspend fun getArcadeCard(
        @Query("native_lang_id") nativeLangId: Int,
        @Query("learning_lang_id") learningLangId: Int
    ): Response<ArcadeCardResult>

    /**
     * A null learningLanguageId makes Retrofit drop learning_lang_id from the query, so the
     * request carries no learning language at all; getUserStats treats stats_lang_id the same way.
     */
    @GET("arcade/user")
    suspend fun getUser(
        @Query("learning_lang_id") learningLanguageId: Int?
    ): Response<ArcadeUserResponse>

    @GET("arcade/user-stats")
    suspend fun getUserStats(
        @Query("stats_lang_id") statsLanguageId: Int?
    ): Response<ArcadeUserStatsResponse>

    @GET("arcade/langs")
    suspend fun getLanguages(): Response<ArcadeLangListResponse>

    @GET("arcade/main")
    suspend fun getArcadeModel(): Response<ArcadeModel>

    /**
     * Returns the same ArcadeModel type as getArcadeModel, but requires a native_lang_id.
     */
    @GET("arcade/possible-langs")
    suspend fun getArcadeAllLanguages(
        @Query("native_lang_id") nativeLangId: Int
    ): Response<ArcadeModel>

    @POST("arcade/user/register")
    suspend fun registerArcade(
        @Body payload: ArcadeRegisterPayload
    ): Response<ArcadeCardResult>

    /**
     * cardId is written into the path segment, and this PUT sends no request body.
     */
    @PUT("arcade/cards/{arcade_card_id}/skip")
    suspend fun skipArcadeCard(
        @Path("arcade_card_id") cardId: Long
    ): Response<ArcadeCardResult>

    @PUT("arcade/cards/{arcade_card_id}")
    suspend fun submitArcadeCard(
        @Path("arcade_card_id") cardId: Long,
        @Body requestBody: ArcadeSubmitPayload
    ): Response<ArcadeCardResult>

    @PUT("arcade/cards/{arcade_card_id}/report")
    suspend fun reportArcadeCard(
        @Path("arcade_card_id") cardId: Long,
        @Body requestBody: ArcadeReportPayload
    ): Response<ArcadeCardResult>

    @GET("arcade/report-reasons")
    suspend fun getReportReasons(
        @Query("arcade_card_id") cardId: Long
    ): Response<ArcadeReportReasons>

    /**
     * Every filter is nullable, and each null one is left out of the query string, so any
     * combination of filters can be sent. beforeId is the paging cursor. fromDate and toDate go
     * out as raw Long values with no formatting.
     */
    @GET("arcade/cards/history")
    suspend fun getHistoryList(
        @Query("learning_lang_id") langId: Int?,
        @Query("card_type") cardTypeFilter: String?,
        @Query("content_type") contentTypeFilter: String?,
        @Query("progress_status") progressStatusFilter: String?,
        @Query("before_id") beforeId: String?,
        @Query("from_date") fromDate: Long?,
        @Query("to_date") toDate: Long?
    ): Response<ListResult<ArcadeHistoryCard>>

    @GET("arcade/history")
    suspend fun getHistoryFilteredCard(
        @Query("arcade_card_id") cardId: Long
    ): Response<ListResult<ArcadeHistoryCard>>

    @GET("arcade/objection-reasons")
    fun getObjectionReasons(
        @Query("arcade_card_id") cardId: Long
    ): Call<ArcadeObjectionReasonList>

    /**
     * Like getObjectionReasons, this returns a Call; the ArcadeObjectionRequest travels as the PUT
     * body against the card's path.
     */
    @PUT("arcade/cards/{arcade_card_id}/objection")
    fun fileObjection(
        @Path("arcade_card_id") cardId: Long,
        @Body requestBody: ArcadeObjectionRequest
    ): Call<ArcadeHistoryCard>

    @GET("arcade/score-board")
    fun getScoreboard(): Call<ScoreboardResult>

    /**
     * Both parameters are optional and dropped when null. Promotions arrive in the core
     * ListResponse type, not the ListResult used for history.
     */
    @GET("arcade/promotions")
    suspend fun getPromotions(
        @Query("country_id") countryId: Long?,
        @Query("before_id") beforeId: String?
    ): Response<ListResponse<Promotion>>
}
