/*
 * Pairs an Int id with both its title and its translated title.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class SimpleStoreItemEntity(
    val id: Int,
    val title: String,
    val translatedTitle: String,
) : DomainModel
