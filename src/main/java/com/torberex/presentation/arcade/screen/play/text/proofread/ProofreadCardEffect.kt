/*
 * Declares the single effect value that the proofread card's view model can emit; it carries no
 * data.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread

import com.torberex.core.mvi.ViewEffect

data object ProofreadCardEffect : ViewEffect
