/*
 * Fetches the Korean bank list from UtilRepository as a one-shot Flow that takes no input, handing
 * the injected dispatcher to the FlowUseCase base.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.util.BankEntity
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetKoreanBankListUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<BankEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<BankEntity>> {
        // The repository is queried again on every collection, and its list is emitted once,
        // unfiltered.
        return flow { emit(utilRepository.getKoreanBankList()) }
    }
}
