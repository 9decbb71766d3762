/*
 * Fetches a captcha image for a phone number and country calling code from the auth repository. It
 * returns the repository's DomainTypeModel, which wraps an InputStream, without change.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCaptchaImageUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetCaptchaImageUseCase.Params, DomainTypeModel<InputStream>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<InputStream> {
        // Both strings are passed as they are, with tel first. The number is not validated or
        // reformatted here.
        return authRepository.getCaptchaImage(params.tel, params.countryCallingCode)
    }

    data class Params(val tel: String, val countryCallingCode: String)
}
