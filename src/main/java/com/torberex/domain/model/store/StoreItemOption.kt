/*
 * One option of a store item, with whether it can be chosen.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreItemOption(
    val id: Int,
    val name: String,
    val isAvailable: Boolean
) : DomainModel
