/*
 * A small store item that pairs an id with a title and its translated form.
 */
package com.torberex.presentation.store.model

data class SimpleStoreItem(
    val id: Int,
    val title: String,
    val translatedTitle: String
)
