/*
 * Exposes the voice event list as a paged Flow keyed by a before-id cursor. Pager creates a fresh
 * PagingSource whenever paging starts or is invalidated. Each load reads the current system
 * language from preferences and fetches one page from the repository. It then derives the next
 * cursor from the first returned item, and stops once a page comes back short.
 */
package com.torberex.domain.usecase.event

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberex.domain.model.event.VoiceEventEntity
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetVoiceEventListUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long?, PagingData<VoiceEventEntity>>(ioDispatcher) {
    override fun execute(params: Long?): Flow<PagingData<VoiceEventEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                object : PagingSource<Long, VoiceEventEntity>() {
                    /**
                     * Returning null makes every refresh restart from the first page with a null
                     * key, not near the last viewed position.
                     */
                    override fun getRefreshKey(state: PagingState<Long, VoiceEventEntity>): Long? {
                        return null
                    }

                    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, VoiceEventEntity> {
                        return try {
                            // The key is null on the first load, so getEvents receives a null
                            // beforeId for the initial page.
                            val beforeId = params.key
                            // first() reads the current language once and stops collecting, so
                            // each load uses whatever value is stored at that moment.
                            val systemLangCode = preferenceRepository.getSystemLanguageCode().first()
                            val response = voiceEventRepository.getEvents(beforeId, systemLangCode)
                            // The cursor is taken from the first item, not the last; an empty
                            // response yields null here.
                            val nextId = response.getOrNull(0)?.beforeId?.toLong()
                            // Only a full page can be followed by another one
                            val nextKey = if (response.size != PAGE_SIZE) {
                                null
                            } else {
                                nextId
                            }
                            // For example, 20 items give nextKey = first item's beforeId, while 19
                            // items end paging. prevKey is always null, so paging only moves
                            // forward.
                            LoadResult.Page(response, null, nextKey)
                        } catch (e: Exception) {
                            // Any exception, including one from the preference read or the
                            // conversion, becomes an Error result for Paging to report instead of
                            // escaping.
                            LoadResult.Error(e)
                        }
                    }
                }
            }
        ).flow
    }

    companion object {
        /**
         * getEvents is not given this size, so paging only continues while the repository returns
         * exactly 20 items per page.
         */
        private const val PAGE_SIZE = 20
    }
}
