/*
 * Declares the Retrofit endpoints for user data under the users/ paths, covering profile,
 * following lists, languages, overview, career records, statistics, notification settings, payment
 * and security info. Retrofit builds the implementation at runtime, and this interface keeps no
 * state of its own. Methods returning Response<T> let the caller check the HTTP status. Suspend
 * methods that return a model directly throw on a non-2xx status instead. Paged lists take a
 * before_id cursor, and form-encoded updates send only their non-null fields.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.Following
import com.torberex.app.data.remote.model.Me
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
import rf.i_2

/**
 * The paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
interface UserAPI {

    //Following
    @FormUrlEncoded
    @PUT("users/{user_id}/profile/show")
    suspend fun updateUserProfile(
        @Path("user_id") id: Long,
        @FieldMap params: Map<String, String>
    ): Response<Profile>

    /**
     * Shares its path with the PUT update above, so the same resource is read here and written
     * there.
     */
    @GET("users/{user_id}/profile/show")
    suspend fun getUserProfileShow(@Path("user_id") id: Long): Profile

    /**
     * Uses the literal me segment for the acting user, and the target user goes in the path.
     */
    @POST("users/me/following/{user_id}")
    suspend fun followUser(@Path("user_id") userId: Long): Following

    /**
     * Same path as followUser, where DELETE undoes what POST does.
     */
    @DELETE("users/me/following/{user_id}")
    suspend fun unFollowUser(@Path("user_id") userId: Long): Following

    /**
     * When beforeId is null, Retrofit leaves before_id out of the URL, which is how a caller asks
     * without a cursor.
     */
    @GET("users/{user_id}/following/curator")
    suspend fun getCuratorFollowingList(
        @Path("user_id") userId: Long,
        @Query("before_id") beforeId: String?
    ): ListResponse<CuratorFollowing>

    /**
     * Same cursor paging as the curator list, with a different item type.
     */
    @GET("users/{user_id}/following/pro")
    suspend fun getProFollowingList(
        @Path("user_id") userId: Long,
        @Query("before_id") beforeId: String?
    ): ListResponse<ProFollowing>

    /**
     * Same cursor paging again, for social following.
     */
    @GET("users/{user_id}/following/social")
    suspend fun getSocialFollowingList(
        @Path("user_id") userId: Long,
        @Query("before_id") beforeId: String?
    ): ListResponse<SocialFollowing>

    /**
     * Takes no id, and a non-2xx status surfaces as an exception rather than a Response.
     */
    @GET("users/me")
    suspend fun getUserInfo(): Me

    // Using Language

    @GET("users/{user_id}/languages")
    suspend fun getUserLanguages(@Path("user_id") userId: Long): Response<UserLanguage>

    /**
     * Both fields are non-null, so every request carries lang_id and level.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/languages")
    suspend fun enableUseLanguage(
        @Path("user_id") userId: Long,
        @Field("lang_id") langId: Int,
        @Field("level") level: Int,
    ): Response<UsingLanguage>

    @FormUrlEncoded
    @PUT("users/{user_id}/languages")
    suspend fun updateUseLanguage(
        @Path("user_id") userId: Long,
        @Field("ctl_id") id: Long,
        @Field("level") level: Int?,
        @Field("status") status: String?,
        @Field("assign_status") assign: String?,
    ): Response<UsingLanguage>

    @GET("users/{user_id}/overview")
    suspend fun getUserOverview(@Path("user_id") userId: Long): Response<UserOverview>

    /**
     * Each map entry becomes one form field, so the caller picks exactly which overview keys
     * change.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/overview")
    suspend fun updateUserOverview(@Path("user_id") userId: Long, @FieldMap params: Map<String, String>): Response<UserOverview>

    /**
     * Has no return type, so the body is ignored and only a failure status surfaces, as an
     * exception.
     */
    @DELETE("users/{user_id}/profile/career/{career_id}")
    suspend fun deleteCareer(
        @Path("user_id") userId: Long,
        @Path("career_id") careerId: Long
    )

    /**
     * Same delete pattern as deleteCareer.
     */
    @DELETE("users/{user_id}/profile/education/{education_id}")
    suspend fun deleteEducation(
        @Path("user_id") userId: Long,
        @Path("education_id") educationId: Long
    )

    /**
     * Same delete pattern as deleteCareer.
     */
    @DELETE("users/{user_id}/profile/abroad/{abroad_id}")
    suspend fun deleteAbroad(
        @Path("user_id") userId: Long,
        @Path("abroad_id") abroadId: Long
    )

    /**
     * Same delete pattern as deleteCareer.
     */
    @DELETE("users/{user_id}/profile/certificate/{pt_cert_id}")
    suspend fun deleteCertificate(
        @Path("user_id") userId: Long,
        @Path("pt_cert_id") certificateId: Long
    )

    //Stats
    @GET("users/{user_id}/statistics/badge")
    suspend fun getUserBadges(@Path("user_id") userId: Long): Response<BadgeList>

    /**
     * Wrapped in Response like the badge call above, so the caller checks success itself.
     */
    @GET("users/{user_id}/statistics/pro")
    suspend fun getUserProStats(@Path("user_id") userId: Long): Response<ProStats>

    @GET("users/{user_id}/statistics/crowd")
    suspend fun getUserCrowdStats(@Path("user_id") userId: Long): Response<CrowdStats>

    // Notification 설정
    @GET("users/{user_id}/notification/setting")
    suspend fun getNotificationSetting(@Path("user_id") userId: Long): Response<UserNotificationSetting>

    /**
     * Null arguments are dropped from the form, which allows partial updates; pushDayLimit is sent
     * as its decimal string.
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
        @Field("allow_email") allowEmail: String?,
    ): Response<UserNotificationSetting>

    /**
     * Returns the body directly, so an HTTP error throws.
     */
    @GET("users/{user_id}/payments/info")
    suspend fun getUserPaymentInfo(@Path("user_id") userId: Long): UserPaymentInfo

    @GET("users/{user_id}/security")
    suspend fun getUserSecurityInfo(@Path("user_id") userId: Long): UserSecurityInfo

    /**
     * The only method in this interface not declared suspend; both ids are substituted into the
     * path.
     */
    @GET("users/{user_id}/statistics/pf/pro/langs/{proofread_lang_id}")
    fun getProProofreadLanguageStatistics(
        @Path("user_id") userId: Long,
        @Path("proofread_lang_id") proofreadLangId: Long
    ): i_2<ProProofreadLanguage>
}
