/*
 * Converts a list of lite translate result responses into one domain list by passing each element
 * through the single-item mapper and wrapping the results.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.lite.LiteTranslateResultResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.UserTranslateResult

class LiteTranslateResultResponseListMapper(
    private val liteTranslateResultResponseMapper: LiteTranslateResultResponseMapper,
) : SuspendListMapper<LiteTranslateResultResponse, UserTranslateResult> {
    override suspend fun mapDomainList(input: List<LiteTranslateResultResponse>): DomainListModel<UserTranslateResult> {
        // Suspending mapDomain calls run one after another in input order; an empty input yields
        // an empty DomainListModel.
        val result = input.map {
            liteTranslateResultResponseMapper.mapDomain(it)
        }

        return DomainListModel(result)
    }
}
