/*
 * Adapts the remote auth API to the AuthRepository interface: each override makes exactly one
 * AuthApi call and reshapes its reply. Where the caller needs no payload, the method awaits the
 * call, drops the reply and returns the CompletionScope object. Value-bearing calls either wrap
 * the reply's result field in ResponseBody or map it to a domain type through CheckSumMapper,
 * DormantUnlockMapper or the injected profile mapper. No state is kept between calls and nothing
 * is caught, so a failing call throws straight to the caller.
 */
package com.torberex.data.repository

import auth.CaptchaValidate
import auth.CheckSum
import auth.DormantUnlock
import com.torberex.data.mapper.CheckSumMapper
import com.torberex.data.mapper.DormantUnlockMapper
import com.torberex.data.mapper.ProfileResponseMapper
import common.CompletionScope
import common.ResponseBody
import remote.AuthApi
import repository.AuthRepository
import request.CaptchaValidateRequest
import request.ResetPasswordRequest
import user.UserProfile
import java.io.InputStream
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val profileResponseMapper: ProfileResponseMapper
) : AuthRepository {

    override suspend fun postFindPassword(email: String): CompletionScope {
        return authApi.postFindPassword(email).let { CompletionScope }
    }

    override suspend fun updatePassword(
        nowPassword: String,
        newPassword: String
    ): CompletionScope {
        // The repository's nowPassword is sent as the API's currentPassword, and the named
        // arguments keep the two password strings from being swapped.
        return authApi.updatePassword(
            currentPassword = nowPassword,
            newPassword = newPassword
        ).let { CompletionScope }
    }

    override suspend fun postVerifyEmail(): CompletionScope {
        return authApi.postVerifyEmail().let { CompletionScope }
    }

    override suspend fun dormantUnlock(): DormantUnlock {
        return authApi.dormantUnlock().let { DormantUnlockMapper.mapFrom(it) }
    }

    override suspend fun setupPassword(password: String): CompletionScope {
        return authApi.setupPassword(password).let { CompletionScope }
    }

    override suspend fun getSmsAuthValidate(
        saId: String,
        authCode: String,
        authType: String?
    ): ResponseBody<String?> {
        // The arguments are passed by position, so their order must match the API's parameters.
        // The nullable result is passed through as is, so callers can receive a ResponseBody
        // holding null.
        return authApi.getSmsAuthValidate(
            saId,
            authCode,
            authType
        ).let { ResponseBody(it.result) }
    }

    override suspend fun signIn(
        systemLanguageId: Int,
        path: String,
        params: Map<String, String>
    ): CompletionScope {
        // Path and params are forwarded unchanged, and this method adds no fields of its own to
        // the sign-in request.
        return authApi.signIn(
            path = path,
            systemLanguageId = systemLanguageId,
            param = params
        ).let { CompletionScope }
    }

    override suspend fun updatePushToken(
        deviceType: String,
        deviceToken: String
    ): CompletionScope {
        // signOut builds an identical two-key body, so any change to a key name must be made in
        // both places.
        val body = mapOf(
            "device_type" to deviceType,
            "device_token" to deviceToken
        )
        return authApi.updatePushToken(body).let { CompletionScope }
    }

    override suspend fun updateUserInfo(param: Map<String, String>): UserProfile {
        return authApi.updateUserInfo(param).let { profileResponseMapper.map(it) }
    }

    override suspend fun getExistUsername(
        username: String,
        langId: Int
    ): ResponseBody<Boolean> {
        // Only the reply's result is kept, so a reply with result true becomes ResponseBody(true).
        // getExistEmail and getExistPhoneNumber follow the same pattern.
        return authApi.getExistUsername(
            username = username,
            systemLanguageId = langId
        ).let { ResponseBody(it.result) }
    }

    override suspend fun postCaptchaValidate(
        tel: String,
        countryCallingCode: String,
        captchaStr: String,
        authType: String?
    ): CaptchaValidate {
        // The request is filled by position in the order tel, countryCallingCode, captchaStr,
        // authType, and the reply's result becomes CaptchaValidate.valid.
        return CaptchaValidateRequest(
            tel,
            countryCallingCode,
            captchaStr,
            authType
        ).let { authApi.postCaptchaValidate(it).let { data -> CaptchaValidate(valid = data.result) } }
    }

    override suspend fun getExistEmail(
        email: String,
        langId: Int
    ): ResponseBody<Boolean> {
        return authApi.getExistEmail(
            email = email,
            systemLanguageId = langId
        ).let { ResponseBody(it.result) }
    }

    override suspend fun getExistPhoneNumber(
        tel: String,
        countryCallingCode: String,
        langId: Int
    ): ResponseBody<Boolean> {
        return authApi.getExistPhoneNumber(
            tel = tel,
            countryCallingCode = countryCallingCode,
            systemLanguageId = langId
        ).let { ResponseBody(it.result) }
    }

    override suspend fun getCheckSum(): CheckSum {
        return authApi.getCheckSum()
            .let { CheckSumMapper.mapFrom(it) }
    }

    override suspend fun signUp(
        systemLanguageId: Int,
        params: Map<String, String>
    ): CompletionScope {
        // Both arguments are positional, with params first and the language id second, which is
        // the reverse of this method's own parameter order.
        return authApi.signUp(params, systemLanguageId).let { CompletionScope }
    }

    override suspend fun signOut(
        deviceType: String,
        deviceToken: String
    ): CompletionScope {
        val body = mapOf(
            "device_type" to deviceType,
            "device_token" to deviceToken
        )
        return authApi.signOut(body).let { CompletionScope }
    }

    override suspend fun postResetPassword(
        password: String,
        passwordConfirm: String,
        verifyToken: String
    ): CompletionScope {
        // The three strings fill ResetPasswordRequest by position, so the order password,
        // confirmation, verifyToken must be kept.
        return authApi.postResetPassword(
            passwordRequest = ResetPasswordRequest(
                password,
                passwordConfirm,
                verifyToken
            )
        ).let { CompletionScope }
    }

    override suspend fun leaveOut(
        reasonId: Int,
        password: String?,
        memo: String?
    ): CompletionScope {
        // Password and memo may be null and are forwarded unchanged, with no check against
        // reasonId here.
        return authApi.leaveOut(
            reasonId,
            password,
            memo
        ).let { CompletionScope }
    }

    /**
     * The reply's byte stream is wrapped without being read, so the bytes are consumed by whoever
     * receives the ResponseBody.
     */
    override suspend fun getCaptchaImage(
        tel: String,
        countryCallingCode: String
    ): ResponseBody<InputStream> {
        // The API's third parameter is left at its default value
        return authApi.getCaptchaImage(
            tel, countryCallingCode
        ).let { ResponseBody(it.byteStream()) }
    }
}
