/*
 * Describes one donor. Default values let it be built with no arguments, and the rank then
 * defaults to -1.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class DonorEntity(
    val rank: Int = -1,
    val name: String = "",
    val thumbnailUrl: String = ""
) : DomainModel
