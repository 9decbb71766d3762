/*
 * Looks up a bank account holder's name by forwarding the bank code, account number and identity
 * number from Params to UtilRepository, emitting the returned String once per collection.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchBankAccountHolderUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher,
): FlowUseCase<SearchBankAccountHolderUseCase.Params, String>(ioDispatcher) {

    override fun execute(params: Params): Flow<String> {
        return flow {
            emit(utilRepository.searchBankAccountHolder(params.bankCode, params.accountNumber, params.identityNumber))
        }
    }

    /**
     * All three fields are forwarded exactly as given; no format check happens in this class.
     */
    data class Params(
        val bankCode: String, val accountNumber: String, val identityNumber: String
    )
}
