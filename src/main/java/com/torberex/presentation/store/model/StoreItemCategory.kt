/*
 * Presentation model pairing a store category's id with its name.
 */
package com.torberex.presentation.store.model

data class StoreItemCategory(
    val id: Int,
    val name: String
)
