package com.torberex.data.repository.auth.remote

import com.torberex.data.mapper.ProfileResponseMapper
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.payload.ResetPasswordPayload
import com.torberex.data.repository.auth.AuthRemoteDataSource
import com.torberex.data.service.AuthApi
import com.torberex.data.service.UserApi
import com.torberex.domain.model.auth.CheckSumEntity
import com.torberex.domain.model.auth.DormantUnlockEntity
import com.torberex.domain.model.user.UserProfileEntity
import javax.inject.Inject
import com.torberex.data.model.remote.payload.CaptchaValidatePayload
import java.io.InputStream

class AuthRemoteDataSourceImpl @Inject constructor(
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val profileResponseMapper: ProfileResponseMapper
) : AuthRemoteDataSource {
    override suspend fun getCheckSum(): CheckSumEntity {
        return authApi.getCheckSum().toDomain()
    }

    /**
     * The path is handed straight to AuthApi.signIn, so the caller chooses which sign-in endpoint
     * is hit, and no result is read back.
     */
    override suspend fun signIn(path: String, systemLanguageId: Int, params: Map<String, String>) {
        authApi.signIn(path, systemLanguageId, params)
    }

    override suspend fun signUp(systemLanguageId: Int, params: Map<String, String>) {
        // AuthApi.signUp takes the params map before the language id, the reverse of this method's
        // parameter order.
        authApi.signUp(params, systemLanguageId)
    }

    override suspend fun signOut(deviceType: String, deviceToken: String?) {
        // deviceToken may be null, so the map's values are String? and a missing token is sent as
        // a null entry rather than left out.
        val param = mapOf(
            PUSH_TYPE_PARAM to deviceType,
            PUSH_TOKEN_PARAM to deviceToken
        )
        authApi.signOut(param)
    }

    override suspend fun signOutOneShot(deviceType: String, deviceToken: String?) {
        // Builds and sends exactly the same request as signOut; only the method name differs.
        val param = mapOf(
            PUSH_TYPE_PARAM to deviceType,
            PUSH_TOKEN_PARAM to deviceToken
        )
        authApi.signOut(param)
    }

    override suspend fun leaveOut(reasonId: Int, password: String?, memo: String) {
        authApi.leaveUser(reasonId, password, memo)
    }

    override suspend fun postFindPassword(email: String) {
        authApi.postFindPassword(email)
    }

    override suspend fun setupPassword(password: String) {
        authApi.setupPassword(password)
    }

    override suspend fun updatePassword(currentPassword: String, newPassword: String) {
        userApi.updatePassword(currentPassword, newPassword)
    }

    override suspend fun postVerifyEmail() {
        authApi.postVerifyEmail()
    }

    override suspend fun postVerifyEmailAtFlow() {
        // Sends the same request as postVerifyEmail.
        authApi.postVerifyEmail()
    }

    override suspend fun getExistEmail(email: String, langId: Int): Boolean {
        // Everything in the response except isExist is dropped; the phone number check below works
        // the same way.
        val result = authApi.checkEmail(email, langId)
        return result.isExist
    }

    override suspend fun getExistUserName(userName: String, langId: Int): Boolean {
        val result = authApi.checkUsername(userName, langId)
        return result.isExist
    }

    override suspend fun updateUserInfo(param: Map<String, String>): UserProfileEntity {
        val result = userApi.updateProfileForV2(param)
        return profileResponseMapper.mapDomain(result)
    }

    override suspend fun updateUserInfoAtFlow(param: Map<String, String>): UserProfileEntity {
        // Same call and mapping as updateUserInfo, so both return the profile as the server sends
        // it back after the update.
        val result = userApi.updateProfileForV2(param)
        return profileResponseMapper.mapDomain(result)
    }

    override suspend fun updatePushToken(deviceType: String, deviceToken: String) {
        // Uses the same keys as signOut, but here the token cannot be null.
        val param = mapOf(
            PUSH_TYPE_PARAM to deviceType,
            PUSH_TOKEN_PARAM to deviceToken
        )
        authApi.updatePushInfo(param)
    }

    override suspend fun postResetPassword(
        password: String,
        passwordConfirm: String,
        verifyToken: String
    ) {
        val payload = ResetPasswordPayload(password, passwordConfirm, verifyToken)
        // The function returns Unit, so this return only compiles if resetPassword yields Unit as
        // well.
        return authApi.resetPassword(payload)
    }

    override suspend fun dormantUnlock(): DormantUnlockEntity {
        return authApi.dormantUnlock().toDomain()
    }

    companion object {
        /**
         * Request keys shared by signOut, signOutOneShot and updatePushToken.
         */
        private const val PUSH_TOKEN_PARAM = "device_token"
        private const val PUSH_TYPE_PARAM = "device_type"
    }

    override suspend fun getExistPhoneNumber(tel: String, countryCallingCode: String, langId: Int): Boolean {
        return authApi.checkPhoneNumber(tel, countryCallingCode, langId).isExist
    }

    /**
     * The image bytes are handed back unread; the caller reads and closes the stream.
     */
    override suspend fun getCaptchaImage(tel: String, countryCallingCode: String): InputStream {
        return authApi.getCaptchaImage(tel, countryCallingCode).byteStream()
    }

    override suspend fun postCaptchaValidate(
        tel: String,
        countryCallingCode: String,
        captchaStr: String,
        authType: String?
    ): Long {
        // The server's saId comes back as a Long, while getSmsAuthValidate takes saId as a String,
        // so the caller must convert it between the two steps.
        return authApi.postCaptchaValidate(
            CaptchaValidatePayload(tel, countryCallingCode, captchaStr, authType)
        ).saId
    }

    override suspend fun getSmsAuthValidate(saId: String, authCode: String, authType: String?): String? {
        // validationKey may be null and is passed up unchanged, with no check here.
        return authApi.getSmsAuthValidate(saId, authCode, authType).validationKey
    }
}
