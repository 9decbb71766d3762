/*
 * Pairs a label with an id, which default to empty text and -1.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class Regions(
    val label: String = "",
    val id: Int = -1
)
