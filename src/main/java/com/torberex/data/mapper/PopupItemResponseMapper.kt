/*
 * Converts a popup response into the domain PopupItem, copying all seven fields as received;
 * typeCode is passed on without being interpreted here.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.PopupItemResponse
import com.torberex.domain.model.popup.PopupItem

val PopupItemResponseMapper: Mapper<PopupItemResponse, PopupItem> = Mapper { response ->
    PopupItem(
        id = response.id,
        typeCode = response.typeCode,
        targetId = response.targetId,
        targetUrl = response.targetUrl,
        title = response.title,
        description = response.description,
        imageUrl = response.imageUrl
    )
}
