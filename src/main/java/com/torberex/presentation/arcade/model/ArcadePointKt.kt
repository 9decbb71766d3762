/*
 * Sentinel point that ArcadeHeader shows as "?" at half opacity.
 */
package com.torberex.presentation.arcade.model

const val UNDEFINED_POINT: Int = -1
