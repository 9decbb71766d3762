/*
 * Retrofit interface for authentication and account calls, where each suspend method is one HTTP
 * request resolved against the Retrofit instance's base URL. Paths group into captcha and SMS
 * verification, existence checks, sign-in and sign-up, then profile, password, device and logout
 * calls. Methods that return ResponseBody hand the raw body back for the caller to parse, while
 * typed returns depend on the instance's converter.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.AuthCheckSumResponse
import com.torberex.data.model.remote.CaptchaValidateResponse
import com.torberex.data.model.remote.DormantUnlockResponse
import com.torberex.data.model.remote.ExistResultResponse
import com.torberex.data.model.remote.SmsAuthValidateResponse
import com.torberex.data.model.remote.payload.CaptchaValidatePayload
import com.torberex.data.model.remote.payload.ResetPasswordPayload
import com.torberex.data.repository.user.model.ProfileResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    /**
     * force defaults to "Y", so it is sent on every call unless the caller passes another value.
     */
    @GET("auth/captcha")
    suspend fun getCaptchaImage(
        @Query("tel") tel: String,
        @Query("country_calling_code") countryCallingCode: String,
        @Query("force") force: String = "Y"
    ): ResponseBody

    @POST("auth/sms/send")
    suspend fun postCaptchaValidate(
        @Body payload: CaptchaValidatePayload
    ): CaptchaValidateResponse

    /**
     * When authType is null, Retrofit leaves auth_type out of the query string.
     */
    @GET("auth/sms")
    suspend fun getSmsAuthValidate(
        @Query("sa_id") saId: String,
        @Query("auth_code") authCode: String,
        @Query("auth_type") authType: String? = null
    ): SmsAuthValidateResponse

    /**
     * checkEmail, checkPhoneNumber and checkUsername all hit auth/check and differ only in the
     * query parameters that identify the value being checked.
     */
    @GET("auth/check")
    suspend fun checkEmail(
        @Query("email") email: String,
        @Query("lang_id") langId: Int
    ): ExistResultResponse

    @GET("auth/check")
    suspend fun checkPhoneNumber(
        @Query("tel") tel: String,
        @Query("country_calling_code") countryCallingCode: String,
        @Query("lang_id") langId: Int
    ): ExistResultResponse

    @GET("auth/check")
    suspend fun checkUsername(
        @Query("username") username: String,
        @Query("lang_id") langId: Int
    ): ExistResultResponse

    /**
     * The caller fills the path segment, so this one method serves every sign-in route under
     * auth/.
     */
    @FormUrlEncoded
    @POST("auth/{path}")
    suspend fun signIn(
        @Path("path") path: String,
        @Query("lang_id") langId: Int,
        @FieldMap params: Map<String, String>
    ): ResponseBody

    @FormUrlEncoded
    @POST("auth/signup")
    suspend fun signUp(
        @FieldMap params: Map<String, String>,
        @Query("lang_id") langId: Int
    ): ResponseBody

    @FormUrlEncoded
    @POST("auth/quit")
    suspend fun leaveUser(
        @Field("reason_id") reasonId: Int,
        @Field("password") password: String,
        @Field("memo") memo: String
    ): ResponseBody

    @POST("auth/wake-up")
    suspend fun dormantUnlock(): DormantUnlockResponse

    @GET("auth/checksum")
    suspend fun getCheckSum(): AuthCheckSumResponse

    @FormUrlEncoded
    @POST("auth/device")
    suspend fun updatePushInfo(
        @FieldMap params: Map<String, String>
    ): ResponseBody

    // Find Password
    @GET("auth/find_pw")
    suspend fun postFindPassword(
        @Query("email") email: String
    ): ResponseBody

    /**
     * This method has no return value, so Retrofit drops any response body and only a non-2xx
     * status surfaces, as an HttpException.
     */
    @GET("auth/send_validate_email")
    suspend fun postVerifyEmail()

    @POST("auth/reset_pw")
    suspend fun resetPassword(
        @Body payload: ResetPasswordPayload
    )

    /**
     * updateProfile and updatePassword share the same PUT route and differ only in the form fields
     * they send and in how the reply is decoded.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateProfile(
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updatePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String,
    ): ResponseBody

    @FormUrlEncoded
    @PUT("auth/profile")
    suspend fun setupPassword(
        @Field("new_password") newPassword: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("auth/logout")
    suspend fun signOut(
        @FieldMap params: Map<String, String>
    ): ResponseBody
}

/**
 * These are top-level form field names for a device token and device type.
 */
const val PUSH_TOKEN_PARAM = "device_token"
const val PUSH_TYPE_PARAM = "device_type"
