/*
 * Fetches one page of popup items for a system language from PopupAPI. It maps each item to the
 * domain PopupItem with popupItemResponseMapper and returns the server's nextKey for the following
 * page.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.popupItemResponseMapper
import com.torberex.data.service.PopupAPI
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItem
import com.torberex.domain.repository.PopupRepository
import javax.inject.Inject

class PopupRepositoryImpl @Inject constructor(
    private val popupAPI: PopupAPI
) : PopupRepository {

    override suspend fun getPopupItemList(
        beforeId: String?,
        systemLangId: Int
    ): ListResult.PagingList<PopupItem> {
        // beforeId is passed on unchanged, including when it is null.
        val popupItemListResponse = popupAPI.getPopUpItemList(
            systemLangId = systemLangId,
            beforeId = beforeId
        )
        return ListResult.PagingList(popupItemListResponse.nextKey, popupItemListResponse.items.map {
            popupItemResponseMapper.mapDomain(it)
        })
    }
}
