/*
 * Describes a region by numeric id, language id, code and name.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class RegionEntity(
    val id: Int,
    val langId: Int,
    val code: String,
    val regionName: String
) : DomainModel
