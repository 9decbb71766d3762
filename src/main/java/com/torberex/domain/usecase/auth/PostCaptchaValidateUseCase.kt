/*
 * Sends a captcha string entered for a phone number to AuthRepository for validation and returns
 * the CaptchaResult it produces, with the injected dispatcher handed to CoroutineUseCase.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.CaptchaResult
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PostCaptchaValidateUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PostCaptchaValidateUseCase.Params, CaptchaResult>(ioDispatcher) {

    /**
     * authType defaults to null, so callers that leave it out send null to the repository.
     */
    data class Params(
        val tel: String,
        val countryCallingCode: String,
        val captchaStr: String,
        val authType: String? = null
    )
    override suspend fun execute(params: Params): CaptchaResult {
        /**
         * Named arguments keep the three adjacent String values from being swapped by position if
         * the repository's parameter order changes.
         */
        return authRepository.postCaptchaValidate(
            tel = params.tel,
            countryCallingCode = params.countryCallingCode,
            captchaStr = params.captchaStr,
            authType = params.authType,
        )
    }
}
