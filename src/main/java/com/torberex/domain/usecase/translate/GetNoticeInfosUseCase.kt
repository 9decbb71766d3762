/*
 * Fetches the notice list for one Int argument by forwarding it to NoticeRepository, returning the
 * repository's list untouched.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.NoticeInfoEntity
import com.torberex.domain.repository.NoticeRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetNoticeInfosUseCase @Inject constructor(
    private val noticeRepository: NoticeRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Int, List<NoticeInfoEntity>>(ioDispatcher) {

    /**
     * params goes straight to getNoticeInfos without validation; an empty result is returned as an
     * empty list, not an error.
     */
    override suspend fun execute(params: Int): List<NoticeInfoEntity> {
        return noticeRepository.getNoticeInfos(params)
    }

}
