/*
 * Holds a category, an optional status character and an optional before-ids string, and every
 * property is a mutable var.
 */
package com.torberex.core.data.remote.model.payload

data class ArchiveRequestsPayload(
    var category: String,
    var status: Char?,
    var beforeIds: String?
)
