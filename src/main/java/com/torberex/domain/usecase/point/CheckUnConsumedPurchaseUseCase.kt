/*
 * Consumes every purchase the point repository reports as unconsumed by passing each item, one
 * after another, to ConsumePurchaseUseCase, then returns None.
 */
package com.torberex.domain.usecase.point

import com.torberex.domain.model.None
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class CheckUnConsumedPurchaseUseCase @Inject constructor(
    private val pointRepository: PointRepository,
    private val consumePurchaseUseCase: ConsumePurchaseUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    override suspend fun execute(params: Unit): None {
        // An empty list makes this a no-op that still returns None.
        pointRepository.getUnConsumedItems().list.forEach {
            consumePurchaseUseCase.invoke(it)
        }

        return None
    }
}
