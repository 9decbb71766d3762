/*
 * Holds a category and a single-character status that may be null.
 */
package com.torberex.core.data.remote.model.payload

data class ArchiveRequestsInfoPayload(
    val category: String,
    val status: Char?
)
