/*
 * Exposes the store order history as a paged stream: a Pager builds a new PagingSource whenever
 * paging is refreshed, and each load asks the repository for one page keyed by a cursor string.
 * Pages are chained through the beforeId that each response carries, moving only forward.
 */
package com.torberex.domain.usecase.store

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetStoreOrderHistoriesUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String?, PagingData<StorePurchasedItemEntity>>(ioDispatcher) {

    override fun execute(params: String?): Flow<PagingData<StorePurchasedItemEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = STORE_ORDER_HISTORY_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                object : PagingSource<String, StorePurchasedItemEntity>() {

                    override suspend fun load(
                        params: LoadParams<String>
                    ): LoadResult<String, StorePurchasedItemEntity> {
                        return try {
                            // params.key is null on the first load because the Pager has no
                            // initial key; after that it is the beforeId returned with the
                            // previous page.
                            val entity = storeRepository.getStoreOrderHistories(params.key)

                            // prevKey is null, so nothing is ever loaded before the first page; an
                            // empty page sets nextKey to null, which stops further appends even if
                            // beforeId is set.
                            LoadResult.Page(
                                data = entity.purchasedItems,
                                prevKey = null,
                                nextKey = if (entity.purchasedItems.isEmpty()) null else entity.beforeId
                            )
                        } catch (e: Exception) {
                            // Any exception is returned as LoadResult.Error, so Paging reports it
                            // as a load error state rather than crashing the collector.
                            LoadResult.Error(e)
                        }
                    }

                    /**
                     * Returning null makes every refresh start again from a null key instead of
                     * near the current scroll position.
                     */
                    override fun getRefreshKey(
                        state: PagingState<String, StorePurchasedItemEntity>
                    ): String? = null
                }
            }
        ).flow
    }

    companion object {
        /**
         * Passed to PagingConfig as a hint only, since load never forwards loadSize and each
         * page's length is whatever the repository returns.
         */
        private const val STORE_ORDER_HISTORY_SIZE = 10
    }
}
