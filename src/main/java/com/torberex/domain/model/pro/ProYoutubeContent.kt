/*
 * Carries one video entry as immutable values, with its duration held as a Long in milliseconds.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class ProYoutubeContent(
    val srcId: String,
    val title: String,
    val thumbnailUrl: String,
    val contentUrl: String,
    val durationInMillis: Long,
    val hasCaptionFile: Boolean,
) : DomainModel, Serializable
