/*
 * Fetches one page of popup items for a system language by passing the request straight to
 * PopupRepository. The injected dispatcher is only handed to the CoroutineUseCase base class.
 */
package com.torberex.domain.usecase.popup

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItemEntity
import com.torberex.domain.repository.PopupRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetPopupItemListUseCase @Inject constructor(
    private val popupRepository: PopupRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPopupItemListUseCase.Params, ListResult.PagingList<PopupItemEntity>>(
    ioDispatcher
) {
    override suspend fun execute(params: Params): ListResult.PagingList<PopupItemEntity> {
        return popupRepository.getPopupItemList(params.beforeId, params.systemLanguageId)
    }

    /**
     * beforeId defaults to null and is passed on unchanged. systemLanguageId has no default, so
     * callers must always supply it.
     */
    data class Params(
        val beforeId: String? = null,
        val systemLanguageId: Int
    )
}
