/*
 * Marker for one-off arcade screen effects; it declares none yet.
 */
package com.torberex.presentation.arcade.screen

import com.torberex.core.mvi.ViewEffect

interface ArcadeEffect : ViewEffect
