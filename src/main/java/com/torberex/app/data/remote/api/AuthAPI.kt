/*
 * Declares the Retrofit calls for auth: SMS codes, captcha, sign-in, sign-up and logout, password
 * reset, account checks, settings and wake-up. The older calls return i_2 or Call values that the
 * caller must run. Most others suspend and return a Response, so HTTP errors arrive as
 * unsuccessful responses rather than exceptions. Form calls send their map or fields as
 * URL-encoded form bodies.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.UserSettings
import com.torberex.app.data.remote.model.auth.UnlockResponse
import com.torberex.core.data.remote.model.auth.AuthCheckSum
import com.torberex.core.data.remote.model.auth.ExistResult
import com.torberex.core.data.remote.model.auth.SendSmsResult
import com.torberex.core.data.remote.model.payload.ResetPasswordPayload
import com.torberex.core.data.remote.model.payload.SendSmsPayload
import kj.e_2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Field
import rf.i_2

interface AuthAPI {

    @FormUrlEncoded
    @POST("auth/sms/send")
    fun getAuthCodeForSms(@FieldMap params: Map<String, String>): i_2<e_2<ResponseBody>>

    @GET("auth/sms")
    fun verifySmsAuth(
            @Query("sa_id") saId: String,
            @Query("auth_code") authCode: String
    ): i_2<e_2<ResponseBody>>

    @GET("auth/captcha")
    fun getCaptcha(
            @Query("tel") tel: String,
            @Query("country_calling_code") countryCallingCode: String
    ): i_2<e_2<ResponseBody>>

    /**
     * The path value picks the endpoint under auth/, so "x" posts to auth/x, and the map goes as
     * form fields.
     */
    @FormUrlEncoded
    @POST("auth/{path}")
    suspend fun signIn(
            @Path("path") path: String,
            @FieldMap params: Map<String, String>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/signup")
    suspend fun signUp(@FieldMap params: Map<String, String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/logout")
    suspend fun signOut(@FieldMap params: Map<String, String>): Response<Unit>

    @GET("auth/find_pw")
    suspend fun findPassword(@Query("email") email: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/device")
    fun updatePushInfo(
            @FieldMap params: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Shares auth/check with checkPhoneNumber; the two differ only in which query parameters are
     * sent.
     */
    @GET("auth/check")
    suspend fun checkEmail(
            @Query("email") email: String
    ): Response<ExistResult>

    @GET("auth/check")
    suspend fun checkPhoneNumber(
            @Query("tel") tel: String,
            @Query("country_calling_code") countryCallingCode: String
    ): Response<ExistResult>

    /**
     * Two overloads hit the same endpoint: this one writes the payload as the body through the
     * configured converter, while the next sends a form-encoded map.
     */
    @POST("auth/sms/send")
    suspend fun sendSmsWithAuthCode(
            @Body payload: SendSmsPayload
    ): Response<SendSmsResult>

    @FormUrlEncoded
    @POST("auth/sms/send")
    suspend fun sendSmsWithAuthCode(
        @FieldMap params: Map<String, String>
    ): Response<SendSmsResult>

    @GET("auth/sms")
    suspend fun getAuthenticationBySms(
            @Query("sa_id") saId: String,
            @Query("auth_code") authCode: String,
            @Query("auth_type") authType: String
    ): Response<ResponseBody>

    /**
     * Retrofit leaves out null query parameters, so a call with no arguments sends a bare
     * auth/captcha request.
     */
    @GET("auth/captcha")
    suspend fun getCaptchaImage(
            @Query("tel") tel: String? = null,
            @Query("country_calling_code") countryCallingCode: String? = null,
            @Query("force") force: String? = null
    ): Response<ResponseBody>

    @POST("auth/reset_pw")
    suspend fun resetPassword(@Body payload: ResetPasswordPayload): Response<ResponseBody>

    /**
     * Same endpoint as requestSendMailForValidation, but returned as a Call instead of suspending.
     */
    @GET("auth/send_validate_email")
    fun resendEmail(): Call<ResponseBody>

    @GET("auth/send_validate_email")
    suspend fun requestSendMailForValidation(): Response<Unit>

    @GET("auth/checksum")
    suspend fun getCheckSum(): Response<AuthCheckSum>

    @PUT("auth/profile")
    @FormUrlEncoded
    suspend fun setupPassword(@Field("new_password") newPassword: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/quit")
    suspend fun leaveUser(
            @Field("password") password: String,
            @Field("reason_id") reasonId: Int
    ): Response<ResponseBody>

    @GET("auth/settings")
    suspend fun getSettings(): Response<UserSettings>

    /**
     * With encoded = true, keys and values go in without further URL encoding, so callers must
     * encode them first.
     */
    @PUT("auth/settings")
    suspend fun updateUserSettings(@QueryMap(encoded = true) params: Map<String, String>): Response<UserSettings>

    /**
     * Because the body is returned directly instead of a Response, a non-2xx status throws
     * HttpException, here and in wakeUp.
     */
    @GET("auth/address")
    suspend fun getAddress(): ResponseBody

    @POST("auth/wake-up")
    suspend fun wakeUp(): UnlockResponse
}
