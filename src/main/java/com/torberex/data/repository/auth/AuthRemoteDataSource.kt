/*
 * Declares the remote calls for authentication and account management: signing in, up and out,
 * setting, resetting and changing passwords, email verification, dormant unlock, existence checks,
 * captcha and SMS checks, push-token and profile updates, and leaving. Every call suspends, and
 * the boolean existence checks take a language id alongside the value being checked.
 */
package com.torberex.data.repository.auth

import com.torberex.domain.model.auth.CheckSumEntity
import com.torberex.domain.model.auth.DormantUnlockEntity
import com.torberex.domain.model.user.UserProfileEntity
import java.io.InputStream

interface AuthRemoteDataSource {
    suspend fun dormantUnlock(): DormantUnlockEntity
    suspend fun getCheckSum(): CheckSumEntity
    suspend fun getExistEmail(email: String, langId: Int): Boolean
    suspend fun getExistUserName(userName: String, langId: Int): Boolean
    suspend fun leaveOut(reasonId: Int, password: String?, memo: String): Unit
    suspend fun postFindPassword(email: String): Unit
    suspend fun postResetPassword(
        password: String,
        passwordConfirm: String,
        verifyToken: String,
    ): Unit

    suspend fun postVerifyEmail(): Unit
    suspend fun postVerifyEmailAtFlow(): Unit
    suspend fun setupPassword(password: String): Unit
    suspend fun signIn(
        path: String,
        systemLanguageId: Int,
        params: Map<String, String>
    ): Unit

    suspend fun signOut(
        deviceType: String,
        deviceToken: String?
    ): Unit

    suspend fun signOutOneShot(deviceType: String, deviceToken: String?): Unit
    suspend fun signUp(systemLanguageId: Int, params: Map<String, String>): Unit
    suspend fun updatePassword(currentPassword: String, newPassword: String): Unit
    suspend fun updatePushToken(
        deviceType: String,
        deviceToken: String
    ): Unit

    /**
     * Both update variants send a flat string map and return the resulting UserProfileEntity.
     */
    suspend fun updateUserInfo(param: Map<String, String>): UserProfileEntity
    suspend fun updateUserInfoAtFlow(param: Map<String, String>): UserProfileEntity
    suspend fun getExistPhoneNumber(tel: String, countryCallingCode: String, langId: Int): Boolean
    /**
     * Returns the captcha as a raw InputStream, which the caller must close.
     */
    suspend fun getCaptchaImage(tel: String, countryCallingCode: String): InputStream
    /**
     * Uses the same tel and countryCallingCode as getCaptchaImage plus the captcha text; authType
     * may be null.
     */
    suspend fun postCaptchaValidate(tel: String, countryCallingCode: String, captchaStr: String, authType: String?): Long
    suspend fun getSmsAuthValidate(saId: String, authCode: String, authType: String?): String?
}
