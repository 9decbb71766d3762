/*
 * Holds a private callback that takes one String and does nothing with it.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

private val ParticipateHomeScreen12: (String) -> Unit = {}
