/*
 * Holds one store item option as an immutable DomainModel value.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreItemOptionEntity(
    val id: Int,
    val name: String,
    val isAvailable: Boolean
): DomainModel
