/*
 * Copies each field of a notice response one-to-one into the domain notice entity.
 */
package com.torberex.data.model.remote

import com.torberex.domain.model.NoticeInfoEntity

fun NoticeInfoResponse.toDomain(): NoticeInfoEntity {
    return NoticeInfoEntity(
        id = id,
        publishType = publishType,
        title = title,
        url = url
    )
}
