/*
 * Sealed effect type for the video QC card; it declares no variants.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc

import com.torberex.core.mvi.ViewEffect

internal sealed interface TrVideoQcCardEffect : ViewEffect
