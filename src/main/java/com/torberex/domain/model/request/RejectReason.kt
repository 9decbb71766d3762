/*
 * Immutable rejection reason with an id, key, description and memo.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class RejectReason(
    val id: Long,
    val key: String,
    val description: String,
    val memo: String
) : DomainModel
