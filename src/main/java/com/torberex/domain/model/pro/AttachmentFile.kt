/*
 * Describes one attached file as immutable values; fileSize is a String, unlike the numeric
 * charLength.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class AttachmentFile(
    val id: Long,
    val url: String,
    val extension: String,
    val fileSize: String,
    val charLength: Int,
    val name: String
) : DomainModel, Serializable
