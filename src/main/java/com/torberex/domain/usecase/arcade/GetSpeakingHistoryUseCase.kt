/*
 * Pages speaking history for an optional status and date filter as a Flow of PagingData. Each page
 * load runs the histories fetch and, only on the first page, a header fetch at the same time, then
 * puts the header in front of that page's items. The repository's beforeId becomes the next key,
 * and an empty histories page ends paging. Any exception from either fetch turns into a load error
 * rather than escaping the flow.
 */
package com.torberex.domain.usecase.arcade

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope

class GetSpeakingHistoryUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetSpeakingHistoryUseCase.Params, PagingData<DomainModel>>(ioDispatcher) {

    /**
     * Both filters default to null and go unchanged to the header call and the histories call, so
     * a page and its header share one filter.
     */
    data class Params(
        val status: String? = null,
        val date: String? = null
    )

    override fun execute(
        params: Params
    ): Flow<PagingData<DomainModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                object : PagingSource<Int, DomainModel>() {
                    /**
                     * A null refresh key makes every refresh start again from the first page,
                     * which also fetches the header again.
                     */
                    override fun getRefreshKey(state: PagingState<Int, DomainModel>): Int? = null
                    /**
                     * Under supervisorScope a failing async does not cancel its sibling, and await
                     * rethrows the failure into the catch below.
                     */
                    override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, DomainModel> = supervisorScope {
                        try {
                            // The header only belongs to the first page
                            val header = when (loadParams.key) {
                                // A null key marks the first load, and the system language code is
                                // read from the first value of the preference flow.
                                null -> async {
                                    val code = preferenceRepository.getSystemLanguageCode().first()
                                    val header = arcadeRepository.getSpeakingHistoryHeader(
                                        status = params.status,
                                        date = params.date
                                    )
                                    listOf(header.copy(systemLanguageCode = code))
                                }

                                else -> async { emptyList<SpeakingHistoryHeaderEntity>() }
                            }

                            // The key is passed as beforeId, so it is null on the first load and
                            // the previous page's beforeId after that.
                            val histories = async {
                                arcadeRepository.getSpeakingHistories(
                                    beforeId = loadParams.key,
                                    status = params.status,
                                    date = params.date
                                )
                            }

                            // With prevKey null, paging runs only forward. For example, if the
                            // first load returns 5 histories with beforeId 42, the page holds 6
                            // items (the header and 5 histories), and the next load uses key 42
                            // with no header.
                            LoadResult.Page(
                                data = header.await() + histories.await().histories,
                                prevKey = null,
                                nextKey = histories.await().takeIf { it.histories.isNotEmpty() }?.beforeId
                            )
                        } catch (e: Exception) {
                            // This catches failures from either await, including the header's
                            // language lookup.
                            LoadResult.Error(e)
                        }
                    }
                }
            },
        ).flow
    }

    companion object {
        /**
         * Only PagingConfig receives this size, because neither repository call gets a count, so a
         * page holds however many histories the repository returns.
         */
        private const val PAGE_SIZE = 5
    }
}
