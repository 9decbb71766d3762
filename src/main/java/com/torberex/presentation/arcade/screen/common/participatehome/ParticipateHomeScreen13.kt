/*
 * Holds a private callback that takes a Long and does nothing with it.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

private val ParticipateHomeScreen13: (Long) -> Unit = {}
