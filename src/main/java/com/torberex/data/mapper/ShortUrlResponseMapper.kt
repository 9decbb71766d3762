/*
 * Wraps the shortUrl field of a short URL response in a ShortUrlEntity, exposing it as url. No
 * other response field is read.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.util.ShortUrlResponse
import com.torberex.domain.model.util.ShortUrlEntity

internal object ShortUrlResponseMapper : Mapper<ShortUrlResponse, ShortUrlEntity> {
    override fun mapDomain(input: ShortUrlResponse): ShortUrlEntity {
        return ShortUrlEntity(
            url = input.shortUrl
        )
    }
}
