/*
 * Declares one paged suspend fetch of popup items for a system language, keyed by a nullable
 * beforeId.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.popup.PopupItemEntity

interface PopupRepository {

    suspend fun getPopupItemList(
        beforeId: String?, // NextKey 역할
        systemLangId: Int,
    ): ListResult.PagingList<PopupItemEntity>

}
