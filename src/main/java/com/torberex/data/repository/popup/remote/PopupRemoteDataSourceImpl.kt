/*
 * Calls the popup API for one page of items and converts the response into a domain paging list.
 */
package com.torberex.data.repository.popup.remote

import com.torberex.data.model.remote.toDomain
import com.torberex.data.repository.popup.PopupRemoteDataSource
import com.torberex.data.service.PopupAPI
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItemEntity

import javax.inject.Inject

class PopupRemoteDataSourceImpl @Inject constructor(
    private val popupAPI: PopupAPI
) : PopupRemoteDataSource {

    override suspend fun getPopupItemList(
        beforeId: String?,
        systemLangId: Int
    ): ListResult.PagingList<PopupItemEntity> {
        return popupAPI.getPopUpItemList(systemLangId, beforeId).run {
            ListResult.PagingList(this.nextKey, this.items.map { it.toDomain() })
        }
    }

}
