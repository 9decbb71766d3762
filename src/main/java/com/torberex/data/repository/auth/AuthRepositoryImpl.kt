/*
 * Adapts the auth remote data source to the domain AuthRepository. Each override forwards its
 * arguments to exactly one call on authRemoteDataSource. Results come back either directly,
 * wrapped in DomainTypeModel or CaptchaResult, or replaced by the None marker when the caller only
 * needs completion. The class keeps no state besides the injected data source and catches nothing,
 * so any remote failure reaches the caller unchanged.
 */
package com.torberex.data.repository.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.auth.CheckSumEntity
import com.torberex.domain.model.auth.DormantUnlockEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.AuthRepository
import javax.inject.Inject
import com.torberex.domain.model.auth.CaptchaResult
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepositoryImpl @Inject constructor(
    private val authRemoteDataSource: AuthRemoteDataSource
) : AuthRepository {

    /**
     * Field names used as keys in the single-entry maps sent by the country and system-language
     * profile updates.
     */
    companion object {
        private const val COUNTRY_ID = "country_id"
        private const val SYSTEM_LANG_ID = "system_lang_id"
    }

    override suspend fun getCheckSum(): CheckSumEntity {
        return authRemoteDataSource.getCheckSum()
    }

    /**
     * The data source takes path before the language id, so the arguments are reordered here
     * rather than passed in declaration order.
     */
    override suspend fun signIn(systemLanguageId: Int, path: String, params: Map<String, String>): None {
        authRemoteDataSource.signIn(path, systemLanguageId, params)
        return None
    }

    override suspend fun signUp(systemLanguageId: Int, params: Map<String, String>): None {
        authRemoteDataSource.signUp(systemLanguageId, params)
        return None
    }

    override suspend fun signOut(deviceType: String, deviceToken: String?): None {
        authRemoteDataSource.signOut(deviceType, deviceToken)
        return None
    }

    /**
     * Unlike signOut, this returns Unit instead of None, though both forward the same two
     * arguments.
     */
    override suspend fun signOutOneShot(deviceType: String, deviceToken: String?) {
        authRemoteDataSource.signOutOneShot(deviceType, deviceToken)
    }

    /**
     * A null memo is sent as an empty string, while a null password is passed through as null.
     */
    override suspend fun leaveOut(reasonId: Int, password: String?, memo: String?) {
        authRemoteDataSource.leaveOut(reasonId, password, memo.orEmpty())
    }

    override suspend fun postFindPassword(email: String): None {
        authRemoteDataSource.postFindPassword(email)
        return None
    }

    override suspend fun setupPassword(password: String) {
        authRemoteDataSource.setupPassword(password = password)
    }

    override suspend fun updatePassword(currentPassword: String, newPassword: String) {
        authRemoteDataSource.updatePassword(currentPassword, newPassword)
    }

    override suspend fun postVerifyEmail() {
        authRemoteDataSource.postVerifyEmail()
    }

    override suspend fun getExistEmail(email: String, langId: Int): DomainTypeModel<Boolean> {
        return DomainTypeModel(authRemoteDataSource.getExistEmail(email, langId))
    }

    override suspend fun getExistUsername(username: String, langId: Int): DomainTypeModel<Boolean> {
        return DomainTypeModel(authRemoteDataSource.getExistUserName(username, langId))
    }

    override suspend fun updateUserInfo(param: Map<String, String>): UserProfileEntity {
        return authRemoteDataSource.updateUserInfo(param)
    }

    /**
     * Builds a one-entry map, e.g. countryId 82 gives {"country_id": "82"}. It goes through
     * updateUserInfoAtFlow rather than updateUserInfo.
     */
    override suspend fun updateUserCountryId(countryId: Int): UserProfileEntity {
        return authRemoteDataSource.updateUserInfoAtFlow(
            mapOf(
                COUNTRY_ID to countryId.toString()
            )
        )
    }

    /**
     * Same shape as updateUserCountryId, e.g. systemLangId 3 gives {"system_lang_id": "3"}.
     */
    override suspend fun updateUserSystemLangId(systemLangId: Int): UserProfileEntity {
        return authRemoteDataSource.updateUserInfoAtFlow(
            mapOf(
                SYSTEM_LANG_ID to systemLangId.toString()
            )
        )
    }

    /**
     * The remote call runs inside also, so None is returned only after it completes, and a thrown
     * exception skips the return.
     */
    override suspend fun updatePushToken(deviceType: String, deviceToken: String) =
        None.also {
            authRemoteDataSource.updatePushToken(deviceType, deviceToken)
        }

    override suspend fun postResetPassword(
        password: String,
        passwordConfirm: String,
        verifyToken: String
    ): None {
        authRemoteDataSource.postResetPassword(
            password,
            passwordConfirm,
            verifyToken
        )
        return None
    }

    override suspend fun dormantUnlock(): DormantUnlockEntity {
        return authRemoteDataSource.dormantUnlock()
    }

    override suspend fun getExistPhoneNumber(
        tel: String,
        countryCallingCode: String,
        langId: Int
    ): DomainTypeModel<Boolean> {
        return DomainTypeModel(authRemoteDataSource.getExistPhoneNumber(tel, countryCallingCode, langId))
    }

    /**
     * The stream is wrapped as returned, and reading and closing it is left to the caller.
     */
    override suspend fun getCaptchaImage(tel: String, countryCallingCode: String): DomainTypeModel<InputStream> {
        return DomainTypeModel(authRemoteDataSource.getCaptchaImage(tel, countryCallingCode))
    }

    override suspend fun postCaptchaValidate(
        tel: String,
        countryCallingCode: String,
        captchaStr: String,
        authType: String?
    ): CaptchaResult {
        return CaptchaResult(authRemoteDataSource.postCaptchaValidate(tel, countryCallingCode, captchaStr, authType))
    }

    override suspend fun getSmsAuthValidate(saId: String, authCode: String, authType: String?): DomainTypeModel<String> {
        // A null validation result becomes an empty string, so callers cannot tell a null response
        // from an empty one.
        return DomainTypeModel(authRemoteDataSource.getSmsAuthValidate(saId, authCode, authType).orEmpty())
    }

    /**
     * The flow is cold. The remote call runs only when the flow is collected, once per collection,
     * and its result is emitted a single time.
     */
    override fun postVerifyEmailAtFlow(): Flow<Unit> = flow {
        emit(authRemoteDataSource.postVerifyEmailAtFlow())
    }
}
