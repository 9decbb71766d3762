package com.torberex.domain.usecase.point

import com.torberex.domain.model.None
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class ConsumePurchaseUseCase @Inject constructor(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GoogleConsumable, None>(ioDispatcher) {

    override suspend fun execute(params: GoogleConsumable): None {
        // The record is stored first, so it stays saved if a later consume call fails or Google
        // reports the purchase as not consumed.
        pointRepository.insertConsumable(params)
        // Torberex is credited before Google consumption is attempted.
        pointRepository.consumeForTorberex(params)
        val isConsumed = pointRepository.consumeForGoogle(params)
        // The stored record is only removed once the Google side confirms consumption
        if (isConsumed.value) {
            pointRepository.deleteConsumable(params)
        }

        return None
    }
}
