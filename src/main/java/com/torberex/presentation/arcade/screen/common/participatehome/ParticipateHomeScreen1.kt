/*
 * Holds a private no-argument callback whose body does nothing.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

private val ParticipateHomeScreen1: () -> Unit = {}
