/*
 * Exposes product inquiries as paged data through a Pager whose source loads each page from
 * StoreRepository.getInquiries using a String cursor key. Each non-empty page hands its beforeId
 * on as the next key. Paging runs only forward and stops at the first empty page.
 */
package com.torberex.domain.usecase.store

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberex.domain.model.store.StoreInquiryEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetProductInquiryListUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String?, PagingData<StoreInquiryEntity>>(ioDispatcher) {

    companion object {
        /**
         * Page size given to PagingConfig. getInquiries takes only the key, so the number of items
         * on each page is set by the repository.
         */
        private const val STORE_INQUIRY_HISTORY_SIZE = 20
    }

    override fun execute(params: String?): Flow<PagingData<StoreInquiryEntity>> {
        return Pager(
            config = PagingConfig(pageSize = STORE_INQUIRY_HISTORY_SIZE, enablePlaceholders = true),
            pagingSourceFactory = {
                object : PagingSource<String, StoreInquiryEntity>() {
                    /**
                     * Returning null makes a refresh restart from the null key, which loads the
                     * first page again, rather than resuming near the last viewed item.
                     */
                    override fun getRefreshKey(state: PagingState<String, StoreInquiryEntity>): String? {
                        return null
                    }

                    override suspend fun load(params: LoadParams<String>): LoadResult<String, StoreInquiryEntity> {
                        return try {
                            // The first load has a null key. Later loads pass the beforeId of the
                            // previous page.
                            val result = storeRepository.getInquiries(params.key)
                            // A null prevKey means no page is ever loaded before the first one.
                            LoadResult.Page(
                                data = result.inquiries,
                                prevKey = null,
                                nextKey = if (result.inquiries.isEmpty()) {
                                    null
                                } else {
                                    result.beforeId
                                }
                            )
                        } catch (e: Exception) {
                            // Any exception becomes LoadResult.Error, so the paging consumer sees
                            // an error load state instead of the flow failing.
                            LoadResult.Error(e)
                        }
                    }
                }
            }
        ).flow
    }
}
