/*
 * Holds one string source id for video content as a domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class VideoContentEntity(
    val sourceId: String
) : DomainModel
