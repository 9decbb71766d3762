/*
 * Loads one page of arcade history filtered by language, card type, content type, status and a
 * date range. It delegates straight to ArcadeRepository and returns the repository's paging list
 * unchanged.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetArcadeHistoryUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetArcadeHistoryUseCase.Params, ListResult.ExtraPagingList<Int, ArcadeHistoryEntity>>(
    ioDispatcher
) {

    /**
     * Maps Params onto the repository call, with nulls passed through. Every filter is forwarded, so any of them narrows the
     * page.
     */
    override suspend fun execute(params: Params): ListResult.ExtraPagingList<Int, ArcadeHistoryEntity> {
        return arcadeRepository.getHistory(
            languageId = params.languageId,
            cardType = params.cardType,
            contentType = params.contentType,
            status = params.status,
            fromDate = params.dateFilter.getStartTimeInMillis(),
            toDate = params.dateFilter.getEndTimeInMillis(),
            nextKey = params.nextKey,
        )
    }

    /**
     * Only languageId and nextKey are nullable; the other four filters are required, and nextKey
     * is handed to the repository as the page cursor.
     */
    data class Params(
        val languageId: Int?,
        val cardType: ArcadeCardTypeEntity,
        val contentType: ArcadeContentType,
        val status: ArcadeStatus,
        val dateFilter: ArcadeDateFilter,
        val nextKey: String?
    )
}
