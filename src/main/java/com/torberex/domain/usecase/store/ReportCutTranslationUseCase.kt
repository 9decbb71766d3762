/*
 * Wraps one repository call that reports a translation of a cut as a one-item Flow. The call is
 * identified by product, cut, translation and reason ids. The injected dispatcher is passed on to
 * the FlowUseCase base.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.ReportResultEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportCutTranslationUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<ReportCutTranslationUseCase.Params, ReportResultEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<ReportResultEntity> {
        // The flow builder is cold, so the repository is called only when the flow is collected,
        // once per collection. Its result is the single emission, and anything it throws reaches
        // the collector.
        return flow {
            emit(
                storeRepository.reportCutTranslation(
                    productId = params.productId,
                    cutId = params.cutId,
                    translationId = params.translationId,
                    reasonId = params.reasonId
                )
            )
        }
    }

    /**
     * All four ids are forwarded unchanged, with no range or zero check here.
     */
    data class Params(
        val productId: Int,
        val cutId: Int,
        val translationId: Int,
        val reasonId: Int
    )
}
