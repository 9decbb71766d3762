/*
 * Declares the user endpoints: the signed-in user via users/me, plus per-user languages, overview,
 * profile, payment and security info, statistics, badges, notification settings, following lists,
 * and deletion of profile entries. Every call except getUserInfo is keyed by a user_id path
 * segment. Return styles differ: Response-wrapped calls hand HTTP errors back, while bare-body
 * calls and the Unit-returning deletes throw on non-2xx. getProProofreadLanguageStatistics is the
 * only call that doesn't suspend.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.Me
import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.UserPaymentInfo
import com.torberex.core.data.remote.model.following.CuratorFollowing
import com.torberex.core.data.remote.model.following.ProFollowing
import com.torberex.core.data.remote.model.following.SocialFollowing
import com.torberex.core.data.remote.model.language.UserLanguage
import com.torberex.core.data.remote.model.language.UsingLanguage
import com.torberex.core.data.remote.model.notification.UserNotificationSetting
import com.torberex.core.data.remote.model.profile.BadgeList
import com.torberex.core.data.remote.model.profile.CrowdStats
import com.torberex.core.data.remote.model.profile.ProProofreadLanguage
import com.torberex.core.data.remote.model.profile.ProStats
import com.torberex.core.data.remote.model.profile.Profile
import com.torberex.core.data.remote.model.profile.UserOverview
import com.torberex.core.data.remote.model.profile.UserSecurityInfo
import d.b.l
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserAPI {

    @GET("users/me")
    suspend fun getUserInfo(): Response<Me>

    @GET("users/{user_id}/languages")
    suspend fun getUserLanguages(@Path("user_id") userId: Long): Response<UserLanguage>

    /**
     * lang_id and level are non-null Ints, so both form fields are always sent.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/languages")
    suspend fun enableUseLanguage(
            @Path("user_id") userId: Long,
            @Field("lang_id") langId: Int,
            @Field("level") level: Int
    ): Response<UsingLanguage>

    /**
     * Identifies the language entry by ctl_id. level, status and assign_status are nullable, and
     * Retrofit leaves out any that are null, so a call can send only some of them.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/languages")
    suspend fun updateUseLanguage(
            @Path("user_id") userId: Long,
            @Field("ctl_id") id: Long,
            @Field("level") level: Int?,
            @Field("status") status: String?,
            @Field("assign_status") assign: String?
    ): Response<UsingLanguage>

    @GET("users/{user_id}/overview")
    suspend fun getUserOverview(@Path("user_id") userId: Long): Response<UserOverview>

    /**
     * Each key/value pair in params becomes one form field, so the fields sent vary with the map's
     * contents.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/overview")
    suspend fun updateUserOverview(
            @Path("user_id") userId: Long,
            @FieldMap params: Map<String, String>
    ): Response<UserOverview>

    /**
     * Returns Profile directly rather than in Response, so an HTTP error throws here;
     * updateUserProfile below does wrap its result.
     */
    @GET("users/{user_id}/profile/show")
    suspend fun getUserProfileShow(@Path("user_id") id: Long): Profile

    @FormUrlEncoded
    @PUT("users/{user_id}/profile/show")
    suspend fun updateUserProfile(
            @Path("user_id") id: Long,
            @FieldMap params: Map<String, String>
    ): Response<Profile>

    @GET("users/{user_id}/payments/info")
    suspend fun getUserPaymentInfo(
            @Path("user_id") userId: Long
    ): UserPaymentInfo

    @GET("users/{user_id}/security")
    suspend fun getUserSecurityInfo(
            @Path("user_id") userId: Long
    ): UserSecurityInfo

    @GET("users/{user_id}/statistics/pro")
    suspend fun getUserProStats(
            @Path("user_id") userId: Long): Response<ProStats>

    @GET("users/{user_id}/statistics/crowd")
    suspend fun getUserCrowdStats(
            @Path("user_id") userId: Long): Response<CrowdStats>

    /**
     * Both ids are Long path values here, while language ids elsewhere in this file are Int.
     */
    @GET("users/{user_id}/statistics/pf/pro/langs/{proofread_lang_id}")
    fun getProProofreadLanguageStatistics(@Path("user_id") userId: Long, @Path("proofread_lang_id") proofreadLangId: Long): l<ProProofreadLanguage>

    @GET("users/{user_id}/statistics/badge")
    suspend fun getUserBadges(@Path("user_id") userId: Long): Response<BadgeList>

    /**
     * Every setting is optional: null arguments are left out of the form, so only the non-null
     * settings are sent. pushDayLimit is the only numeric one.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/notification/setting")
    suspend fun updateNotificationSetting(
            @Path("user_id") userId: Long,
            @Field("allow_push") allowPush: String?,
            @Field("push_need_tr") pushNeedTr: String?,
            @Field("push_allow_time") pushAllowTime: String?,
            @Field("push_day_limit") pushDayLimit: Long?,
            @Field("push_new_tr") pushNewTr: String?,
            @Field("allow_pro_sms") allowProSMS: String?,
            @Field("allow_email") allowEmail: String?
    ): Response<UserNotificationSetting>

    @GET("users/{user_id}/notification/setting")
    suspend fun getNotificationSetting(
            @Path("user_id") userId: Long
    ): Response<UserNotificationSetting>

    /**
     * beforeId is non-null here, so before_id is always in the query. The pro, curator and social
     * lists share this shape and return ListResponse directly, throwing on HTTP errors.
     */
    @GET("users/{user_id}/following/pro")
    suspend fun getProFollowingList(
            @Path("user_id") userId: Long,
            @Query("before_id") beforeId: String
    ): ListResponse<ProFollowing>

    @GET("users/{user_id}/following/curator")
    suspend fun getCuratorFollowingList(
            @Path("user_id") userId: Long,
            @Query("before_id") beforeId: String
    ): ListResponse<CuratorFollowing>

    @GET("users/{user_id}/following/social")
    suspend fun getSocialFollowingList(
            @Path("user_id") userId: Long,
            @Query("before_id") beforeId: String
    ): ListResponse<SocialFollowing>

    /**
     * With no return type, Retrofit discards the body and throws on a non-2xx reply; the same
     * holds for the other three profile-entry deletes below.
     */
    @DELETE("users/{user_id}/profile/career/{career_id}")
    suspend fun deleteCareer(
            @Path("user_id") userId: Long,
            @Path("career_id") careerId: Long
    )

    @DELETE("users/{user_id}/profile/abroad/{abroad_id}")
    suspend fun deleteAbroad(
            @Path("user_id") userId: Long,
            @Path("abroad_id") abroadId: Long
    )

    @DELETE("users/{user_id}/profile/certificate/{pt_cert_id}")
    suspend fun deleteCertificate(
            @Path("user_id") userId: Long,
            @Path("pt_cert_id") certificateId: Long
    )

    @DELETE("users/{user_id}/profile/education/{education_id}")
    suspend fun deleteEducation(
            @Path("user_id") userId: Long,
            @Path("education_id") educationId: Long
    )

}
