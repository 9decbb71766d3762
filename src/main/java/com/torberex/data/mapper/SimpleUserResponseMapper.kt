/*
 * Builds SimpleUserInfo from a user response, passing id and name positionally. It picks
 * photo_cn_url when NetworkDomain.isChina() is true at mapping time, otherwise globalPhotoUrl.
 */
package com.torberex.data.mapper

import com.torberex.data.NetworkDomain
import com.torberex.data.model.remote.archive.SimpleUserResponse
import com.torberex.domain.model.request.SimpleUserInfo

internal val SimpleUserResponseMapper =
    Mapper<SimpleUserResponse, SimpleUserInfo> { response ->
        SimpleUserInfo(
            response.id,
            response.name,
            if (NetworkDomain.isChina()) {
                response.photo_cn_url
            } else {
                response.globalPhotoUrl
            }
        )
    }
