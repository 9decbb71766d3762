/*
 * Holds a file-private constant; JvmName fixes the name of the class generated for this file.
 */
@file:JvmName("ArcadePlayHostViewModelKt")

package com.torberex.presentation.arcade.screen.play

private const val DAILY_LIMIT = "LIMIT_EXCEEDED"
