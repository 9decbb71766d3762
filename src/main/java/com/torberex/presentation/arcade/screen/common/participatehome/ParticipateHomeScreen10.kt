/*
 * Holds a private callback that takes an ArcadeType and a Long and ignores both.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

private val ParticipateHomeScreen10: (ArcadeType, Long) -> Unit = { _, _ -> }
