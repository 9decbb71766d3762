/*
 * Popup repository that passes every paging request straight to the injected remote data source,
 * with no caching, mapping or error handling of its own.
 */
package com.torberex.data.repository.popup

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItemEntity
import com.torberex.domain.repository.PopupRepository

import javax.inject.Inject

class PopupRepositoryImpl @Inject constructor(
    private val popupRemoteDataSource: PopupRemoteDataSource
) : PopupRepository {

    override suspend fun getPopupItemList(
        beforeId: String?,
        systemLangId: Int
    ): ListResult.PagingList<PopupItemEntity> {
        return popupRemoteDataSource.getPopupItemList(beforeId, systemLangId)
    }

}
