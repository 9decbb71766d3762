/*
 * Declares account operations: availability checks for email, username and phone number, sign-in
 * and sign-up, profile and password updates, sign-out, dormant unlock, push token and SMS captcha
 * steps. Result shapes vary. Checks return DomainTypeModel wrappers, several calls return None,
 * profile updates return UserProfileEntity, and some return nothing at all.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.auth.CheckSumEntity
import com.torberex.domain.model.auth.DormantUnlockEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.model.auth.CaptchaResult
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    suspend fun getExistEmail(email: String, langId: Int): DomainTypeModel<Boolean>

    suspend fun getExistUsername(username: String, langId: Int): DomainTypeModel<Boolean>

    /**
     * params is a free-form String map, so its keys are agreed with the implementation rather than
     * checked by the compiler.
     */
    suspend fun signIn(
        systemLanguageId: Int,
        path: String,
        params: Map<String, String>
    ): None

    suspend fun signUp(systemLanguageId: Int, params: Map<String, String>): None

    suspend fun updateUserInfo(param: Map<String, String>): UserProfileEntity

    suspend fun updateUserSystemLangId(systemLangId: Int): UserProfileEntity

    suspend fun updateUserCountryId(countryId: Int): UserProfileEntity

    /**
     * password and memo may be null.
     */
    suspend fun leaveOut(reasonId: Int, password: String?, memo: String?)

    suspend fun postVerifyEmail()

    suspend fun setupPassword(password: String)

    suspend fun postResetPassword(password: String, passwordConfirm: String, verifyToken: String): None

    /**
     * signOut returns None while signOutOneShot returns nothing. Both accept a null deviceToken.
     */
    suspend fun signOut(deviceType: String, deviceToken: String?): None

    suspend fun signOutOneShot(deviceType: String, deviceToken: String?)

    suspend fun dormantUnlock(): DormantUnlockEntity

    suspend fun updatePushToken(deviceType: String, deviceToken: String): None

    suspend fun getCheckSum(): CheckSumEntity

    suspend fun postFindPassword(email: String): None

    suspend fun updatePassword(currentPassword: String, newPassword: String)

    /**
     * Returns the captcha image as a raw InputStream wrapped in DomainTypeModel rather than as a
     * decoded image.
     */
    suspend fun getCaptchaImage(tel: String, countryCallingCode: String): DomainTypeModel<InputStream>

    suspend fun getSmsAuthValidate(saId: String, authCode: String, authType: String?): DomainTypeModel<String>

    suspend fun getExistPhoneNumber(tel: String, countryCallingCode: String, langId: Int): DomainTypeModel<Boolean>

    suspend fun postCaptchaValidate(
        tel: String,
        countryCallingCode: String,
        captchaStr: String,
        authType: String?
    ): CaptchaResult

    /**
     * The only member that is not suspend. It returns a Flow<Unit> as a Flow-based counterpart to
     * postVerifyEmail.
     */
    fun postVerifyEmailAtFlow(): Flow<Unit>
}
