/*
 * Data class holding one Boolean, report, as a DomainModel.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class CardPermissionEntity(
    val report: Boolean
) : DomainModel
