/*
 * Copies the decoded short link into its domain entity unchanged.
 */
@file:JvmName("ShortUrlResponseKt")

package com.torberex.data.model.remote.util

import com.torberex.domain.model.util.ShortUrlEntity

fun ShortUrlResponse.toDomain() = ShortUrlEntity(
    shortUrl
)
