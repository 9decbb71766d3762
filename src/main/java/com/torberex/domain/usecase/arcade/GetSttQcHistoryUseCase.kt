/*
 * Builds a paged stream of STT QC history items in which the first page opens with one header
 * item. The Pager creates an anonymous PagingSource; each load fetches the header (first page
 * only) and a page of histories concurrently, then joins them into one list. Page keys are the
 * beforeId values returned by the repository, so paging only moves forward and ends when a page
 * comes back with no histories. Any exception during a load becomes a LoadResult.Error instead of
 * being thrown.
 */
package com.torberex.domain.usecase.arcade

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torberex.domain.model.DomainModel
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope

class GetSttQcHistoryUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetSttQcHistoryUseCase.Params, PagingData<DomainModel>>(ioDispatcher){


    override fun execute(params: Params): Flow<PagingData<DomainModel>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = true),
        pagingSourceFactory = {
            object : PagingSource<Int, DomainModel>() {
                /**
                 * Returning null makes every refresh restart with a null key, so a refreshed list
                 * starts again from the first page and fetches the header again.
                 */
                override fun getRefreshKey(state: PagingState<Int, DomainModel>): Int? {
                    return null
                }

                override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, DomainModel> {
                    return supervisorScope {
                        try {
                            val key = loadParams.key
                            // The header is only part of the first page
                            val headerDeferred = async {
                                // A non-null key means a later page, which gets no header, so
                                // later pages hold histories only.
                                if (key != null) {
                                    listOf()
                                } else {
                                    // first() takes the currently stored language code once rather
                                    // than keeping the flow open, and the header is copied with
                                    // that code.
                                    val language = preferenceRepository.getSystemLanguageCode().first()
                                    val header = arcadeRepository.getSttQcHistoryHeader(params.status, params.date)
                                    listOf(header.copy(systemLanguageCode = language))
                                }
                            }

                            // Runs alongside the header request; a null beforeId asks for the first
                            // page of histories.
                            val historiesDeferred = async {
                                arcadeRepository.getSttQcHistories(
                                    beforeId = key,
                                    status = params.status,
                                    date = params.date
                                )
                            }

                            // Both results are awaited before building the page, so a failure in
                            // either request makes the whole page fail in the catch below.
                            val header = headerDeferred.await()
                            val histories = historiesDeferred.await()

                            LoadResult.Page(
                                data = header + histories.histories,
                                prevKey = null,
                                nextKey = if (histories.histories.isNotEmpty()) histories.beforeId else null
                            )
                        } catch (e: Exception) {
                            LoadResult.Error(e)
                        }
                    }
                }
            }
        }
    ).flow

    /**
     * Both filters default to null and are passed unchanged to both repository calls.
     */
    data class Params(
        val status: String? = null,
        val date: String? = null
    )

    companion object {
        /**
         * Used only as the PagingConfig page size; the load itself does not pass a size to the
         * repository.
         */
        private const val PAGE_SIZE = 5
    }
}
