/*
 * Converts a price from one currency to another. execute unpacks Params and hands the source
 * currency code, target currency code and price to the util repository in that order. It returns
 * the repository's DomainTypeModel of String unchanged.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetExchangedPriceUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetExchangedPriceUseCase.Params, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<String> {
        return utilRepository.getExchangedPrice(
            params.fromCurrencyCode,
            params.toCurrencyCode,
            params.price
        )
    }

    /**
     * Both currency codes and the price are plain Int values, not currency or money types.
     */
    data class Params(
        val fromCurrencyCode: Int,
        val toCurrencyCode: Int,
        val price: Int,
    )
}
