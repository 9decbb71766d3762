/*
 * Contract for fetching one cursor-keyed page of popup items in a given system language.
 */
package com.torberex.data.repository.popup

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItemEntity

interface PopupRemoteDataSource {

    suspend fun getPopupItemList(beforeId: String?, systemLangId: Int): ListResult.PagingList<PopupItemEntity>

}
