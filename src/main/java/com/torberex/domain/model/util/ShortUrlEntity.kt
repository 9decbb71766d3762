/*
 * Wraps one URL string as a domain model.
 */
package com.torberex.domain.model.util

import com.torberex.domain.model.DomainModel

data class ShortUrlEntity(
    val url: String
) : DomainModel
