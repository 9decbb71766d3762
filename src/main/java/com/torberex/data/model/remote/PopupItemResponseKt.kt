/*
 * Copies each PopupItemResponse field unchanged into a PopupItemEntity by name, keeping null texts
 * as null.
 */
package com.torberex.data.model.remote

import com.torberex.domain.model.popup.PopupItemEntity

fun PopupItemResponse.toDomain(): PopupItemEntity {
    return PopupItemEntity(
        id = id,
        typeCode = typeCode,
        targetId = targetId,
        targetUrl = targetUrl,
        title = title,
        description = description,
        imageUrl = imageUrl
    )
}
