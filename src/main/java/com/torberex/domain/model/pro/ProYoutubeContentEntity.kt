/*
 * Immutable value for one video item: source id, title, links, duration in milliseconds and
 * caption flag, writable with Java serialization.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class ProYoutubeContentEntity(
    val srcId: String,
    val title: String,
    val thumbnailUrl: String,
    val contentUrl: String,
    val durationInMillis: Long,
    val hasCaptionFile: Boolean
) : DomainModel, Serializable
