/*
 * Wraps an Int count in an inline value class usable as a domain model.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.DomainModel

@JvmInline
value class ArchiveCount(
    val value: Int
) : DomainModel
