/*
 * Declares the account endpoints under version 1.2, covering sign-up and sign-in, password and
 * profile changes, device push info, duplicate checks and a phone flow of captcha, SMS send and
 * SMS code check. Form calls use @FormUrlEncoded with @Field or @FieldMap. Calls that return a raw
 * ResponseBody leave reading and closing it to the caller.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.AuthCheckSumResponse
import com.torberex.data.model.remote.DormantUnlockResponse
import com.torberex.data.model.remote.ExistResultResponse
import com.torberex.data.model.remote.payload.ResetPasswordPayload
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
import com.torberex.data.model.remote.CaptchaValidateResponse
import com.torberex.data.model.remote.SmsAuthValidateResponse
import com.torberex.data.model.remote.payload.CaptchaValidatePayload

interface AuthApi {

    /**
     * Each FieldMap entry becomes a form field. Retrofit rejects a null map value at call time, so
     * entries must be non-null whatever the declared String? type allows.
     */
    @FormUrlEncoded
    @POST("1.2/auth/signup")
    suspend fun signUp(
        @FieldMap params: Map<String, String?>,
        @Query("lang_id") langId: Int
    ): ResponseBody

    /**
     * The caller supplies the sub-path, so one method reaches any 1.2/auth/{path} endpoint. A
     * value p posts to 1.2/auth/p, and a slash inside p is encoded rather than treated as a
     * separator.
     */
    @FormUrlEncoded
    @POST("1.2/auth/{path}")
    suspend fun signIn(
        @Path("path") path: String,
        @Query("lang_id") langId: Int,
        @FieldMap params: Map<String, String?>
    ): ResponseBody

    @FormUrlEncoded
    @POST("1.2/auth/logout")
    suspend fun signOut(
        @FieldMap params: Map<String, String?>
    ): ResponseBody

    @GET("1.2/auth/find_pw")
    suspend fun postFindPassword(
        @Query("email") email: String
    ): ResponseBody

    @GET("1.2/auth/checksum")
    suspend fun getCheckSum(): AuthCheckSumResponse

    @POST("1.2/auth/wake-up")
    suspend fun dormantUnlock(): DormantUnlockResponse

    @GET("1.2/auth/send_validate_email")
    suspend fun postVerifyEmail()

    @FormUrlEncoded
    @POST("1.2/auth/device")
    suspend fun updatePushInfo(
        @FieldMap params: Map<String, String?>,
    ): ResponseBody

    @FormUrlEncoded
    @PUT("1.2/auth/profile")
    suspend fun setupPassword(
        @Field("new_password") newPassword: String,
    ): ResponseBody

    /**
     * A null password is omitted from the form, while reason_id and memo are always sent.
     */
    @FormUrlEncoded
    @POST("1.2/auth/quit")
    suspend fun leaveUser(
        @Field("reason_id") reasonId: Int, // 탈퇴 Code Id
        @Field("password") password: String?,
        @Field("memo") memo: String
    ): ResponseBody

    /**
     * This call, checkEmail and checkPhoneNumber all hit 1.2/auth/check and differ only in which
     * query they send: username, email, or tel with country calling code. Each also sends lang_id.
     */
    @GET("1.2/auth/check")
    suspend fun checkUsername(
        @Query("username") username: String,
        @Query("lang_id") langId: Int,
    ): ExistResultResponse

    @GET("1.2/auth/check")
    suspend fun checkEmail(
        @Query("email") email: String,
        @Query("lang_id") langId: Int,
    ): ExistResultResponse

    @POST("1.2/auth/reset_pw")
    suspend fun resetPassword(
        @Body payload: ResetPasswordPayload,
    )

    @GET("1.2/auth/check")
    suspend fun checkPhoneNumber(
        @Query("tel") tel: String,
        @Query("country_calling_code") countryCallingCode: String,
        @Query("lang_id") langId: Int,
    ): ExistResultResponse

    /**
     * force is sent as Y unless the caller overrides it. The reply comes back unparsed in the
     * ResponseBody.
     */
    @GET("1.2/auth/captcha")
    suspend fun getCaptchaImage(
        @Query("tel") tel: String,
        @Query("country_calling_code") countryCallingCode: String,
        @Query("force") force: String = "Y"
    ): ResponseBody

    /**
     * The CaptchaValidatePayload travels as the request body.
     */
    @POST("1.2/auth/sms/send")
    suspend fun postCaptchaValidate(
        @Body payload: CaptchaValidatePayload
    ): CaptchaValidateResponse

    /**
     * auth_type is dropped from the query when null, and sa_id and auth_code are always sent.
     */
    @GET("1.2/auth/sms")
    suspend fun getSmsAuthValidate(
        @Query("sa_id") saId: String,
        @Query("auth_code") authCode: String,
        @Query("auth_type") authType: String? = null
    ): SmsAuthValidateResponse
}
