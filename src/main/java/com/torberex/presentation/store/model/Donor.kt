/*
 * Value holder pairing a donor's rank with a name and thumbnail URL.
 */
package com.torberex.presentation.store.model

data class Donor(
    val rank: Int,
    val name: String,
    val thumbnailUrl: String
)
