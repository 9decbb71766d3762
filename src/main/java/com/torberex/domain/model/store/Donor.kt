/*
 * One donor entry with a rank number, display name and thumbnail URL.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class Donor(
    val rank: Int,
    val name: String,
    val thumbnailUrl: String,
) : DomainModel
