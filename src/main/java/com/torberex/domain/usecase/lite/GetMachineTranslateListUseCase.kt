/*
 * Fetches the machine translation results of one request, chosen by id, from the lite repository's
 * request machine translate result call, returning its list model as is.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetMachineTranslateListUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetMachineTranslateListUseCase.Params, DomainListModel<MachineTranslateResult>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainListModel<MachineTranslateResult> {
        return liteRepository.getRequestMachineTranslateResult(params.id)
    }

    /**
     * Single-id inline wrapper, equal by the value of id; boxed where used through generics.
     */
    @JvmInline
    value class Params(val id: Long)
}
