/*
 * Holds a private callback that takes two Strings and ignores both.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

private val ParticipateHomeScreen11: (String, String) -> Unit = { _, _ -> }
