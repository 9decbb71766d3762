/*
 * Builds a paged stream of store items for one country, with an optional category filter. Each
 * page load fetches the current user for their system language, then requests that 1-based page
 * from the store repository. Paging moves forward only and stops when a page comes back short. Any
 * exception becomes a paging error.
 */
package com.torberex.domain.usecase.store

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetStoreItemsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetStoreItemsUseCase.Params, PagingData<StoreItemEntity>> (ioDispatcher) {

    data class Params(val countryId: Int, val categoryId: Int)

    override fun execute(params: Params): Flow<PagingData<StoreItemEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = STORE_ITEMS_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                object : PagingSource<Int, StoreItemEntity>() {
                    /**
                     * Returning null makes every refresh restart from the first page, not near the
                     * last visible item.
                     */
                    override fun getRefreshKey(state: PagingState<Int, StoreItemEntity>): Int? {
                        return null
                    }

                    override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, StoreItemEntity> {
                        return try {
                            // The first load has no key, so numbering starts at page 1.
                            val page = loadParams.key ?: 1
                            // The user is fetched again on every page load. A null user throws
                            // here, and the catch below turns it into an error result.
                            val user = requireNotNull(userRepository.getMe(CachePolicy(CachePolicy.Type.Always)))
                            val items = storeRepository.getItems(
                                systemLangId = user.systemLanguage.id,
                                page = page,
                                userCountryId = params.countryId,
                                // Int.MAX_VALUE is sent as no category filter
                                categoryId = params.categoryId.takeIf { it != Int.MAX_VALUE }
                            )

                            LoadResult.Page(
                                data = items,
                                prevKey = null,
                                nextKey = if (items.size == STORE_ITEMS_SIZE) (page + 1) else null
                            )
                        } catch (e: Exception) {
                            // The failure goes to the pager as an error result instead of being
                            // thrown to the flow's collector.
                            LoadResult.Error(e)
                        }
                    }
                }
            }
        ).flow


    }

    companion object {
        /**
         * This is both the pager's page size and the count that decides whether another page is
         * requested. It must equal the repository's page length for paging to continue.
         */
        private const val STORE_ITEMS_SIZE = 20
    }
}
