/*
 * Asks AuthRepository whether a phone number exists and returns its Boolean answer wrapped in
 * DomainTypeModel, giving the injected dispatcher to CoroutineUseCase.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HasExistPhoneNumberUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<HasExistPhoneNumberUseCase.Params, DomainTypeModel<Boolean>>(ioDispatcher) {

    /**
     * The number and its country calling code are separate strings; execute forwards them with
     * langId in this same order, so reordering repository parameters would need matching changes
     * here.
     */
    data class Params(
        val tel: String,
        val countryCallingCode: String,
        val langId: Int
    )

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        return authRepository.getExistPhoneNumber(params.tel, params.countryCallingCode, params.langId)
    }
}
