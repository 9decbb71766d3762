/*
 * Exposes the repository's list of point products as a coroutine use case that takes no input and
 * runs on the injected dispatcher.
 */
package com.torberex.domain.usecase.point

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetPointProductsUseCase @Inject constructor(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainListModel<PointProductEntity>>(ioDispatcher) {

    /**
     * Returns the repository result unchanged.
     */
    override suspend fun execute(params: Unit) = pointRepository.getPointProducts()

}
