package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

/**
 * The item an inquiry is about: its id and its title, as written and as translated.
 */
data class SimpleStoreItem(
    val id: Int,
    val title: String,
    val translatedTitle: String,
) : DomainModel
