/*
 * Wraps the repository's basic-info update as a cold flow: collecting it calls updateUserBasicInfo
 * once with the three Params fields, then emits a single Unit to mark completion.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUserBasicInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUserBasicInfoUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> = flow {
        arcadeRepository.updateUserBasicInfo(params.birthDate, params.gender, params.regionId)
        // Unit is emitted only after the update returns, so if updateUserBasicInfo throws, the
        // collector gets the exception and never sees Unit.
        emit(Unit)
    }

    /**
     * regionId defaults to null, so callers may omit it; it is passed to the repository unchanged.
     */
    data class Params(
        val birthDate: Int,
        val gender: String,
        val regionId: Int? = null
    )
}
