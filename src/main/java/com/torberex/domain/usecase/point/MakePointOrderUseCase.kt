/*
 * Places a point purchase order by passing the product id and the billing type's code to the
 * repository, which returns the resulting PointOrder.
 */
package com.torberex.domain.usecase.point

import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class MakePointOrderUseCase @Inject constructor(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<MakePointOrderUseCase.Params, PointOrder>(ioDispatcher) {

    /**
     * Only the enum's code reaches the repository, not the BillingType itself.
     */
    override suspend fun execute(params: Params): PointOrder =
        pointRepository.makeOrder(params.pointId, params.billingType.code)

    /**
     * Because Params is a data class, two requests with the same id and billing type compare
     * equal.
     */
    data class Params(val pointId: Long, val billingType: BillingType)

}
