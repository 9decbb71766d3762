package com.torberex.data.mapper

import com.torberex.data.model.remote.util.ShortUrlResponse
import com.torberex.domain.model.util.ShortUrl

internal object ShortUrlResponseMapper : Mapper<ShortUrlResponse, ShortUrl> {
    override fun mapDomain(input: ShortUrlResponse): ShortUrl {
        // Wraps only the shortened URL. No other response field is carried over.
        return ShortUrl(
            shortUrl = input.shortUrl
        )
    }
}
