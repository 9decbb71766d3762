/*
 * Wraps a single visibility flag in an inline value class, hidden by default.
 */
package com.torberex.presentation.arcade.screen.play

@JvmInline
value class Empty(val visible: Boolean = false)
