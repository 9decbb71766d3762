/*
 * Builds a forward-only paged stream of point history. Each load fetches the current user, adds
 * that user's payment info only on page 1, and then adds the point records for the requested page.
 * Page 1 therefore starts with one payment entry before the records. Any exception in a load
 * becomes a paging error rather than being thrown, and a refresh always restarts at page 1.
 */
package com.torberex.domain.usecase.point

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torberex.domain.model.DomainModel
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.supervisorScope

class GetPointHistoryUseCase @Inject constructor(
    private val pointRepository: PointRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetPointHistoryUseCase.Params, PagingData<DomainModel>>(ioDispatcher) {

    override fun execute(params: Params): Flow<PagingData<DomainModel>> = Pager(
        PagingConfig(pageSize = POINT_PAGE_SIZE)
    ) {
        object : PagingSource<Int, DomainModel>() {

            override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, DomainModel> = supervisorScope {
                try {
                    // A null key means the first load or a refresh, so loading starts at page 1;
                    // later keys come from the nextKey computed below.
                    val page = loadParams.key ?: 1
                    val me = userRepository.getMe()
                    // When getMe returns null, -1 is passed as the id to getUserPaymentInfo.
                    val myId = me?.id ?: -1L
                    // The payment header is only shown above the first page
                    val userPaymentList: List<DomainModel> = if (page == 1) {
                        listOf(async { userRepository.getUserPaymentInfo(myId) }.await())
                    } else emptyList()

                    val paymentRecords = async {
                        pointRepository.getPointHistoryList(
                            perPage = params.perPage ?: POINT_PAGE_SIZE,
                            pageNumber = page
                        )
                    }.await()

                    // The size of this result decides nextKey: with a perPage of 20, a 20-item
                    // list gives page + 1, while 19 items ends paging.
                    val nextKey = pointRepository.getPointHistoryList(perPage = params.perPage ?: POINT_PAGE_SIZE, pageNumber = page)
                    // Paging only moves forward (prevKey is null). Page 1 holds the payment entry
                    // plus up to one page of records, for example 21 items with the default size.
                    PagingSource.LoadResult.Page(
                        data = userPaymentList + paymentRecords,
                        prevKey = null,
                        nextKey = if (nextKey.size == (params.perPage ?: POINT_PAGE_SIZE)) page + 1 else null
                    )
                } catch (e: Exception) {
                    // Any Exception from the user or point repositories is reported to Paging as
                    // an error state.
                    PagingSource.LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<Int, DomainModel>): Int? {
                // Returning null makes a refresh load with a null key, which load treats as page
                // 1.
                return null
            }

        }
    }.flow

    /**
     * A null perPage falls back to POINT_PAGE_SIZE for both the request and the full-page check.
     */
    @JvmInline
    value class Params(val perPage: Int? = null)

    companion object {
        /**
         * Used as the default request size and as the default full-page size when deciding whether
         * another page exists.
         */
        private const val POINT_PAGE_SIZE = 20
    }

}
