/*
 * Marker type for one-off view effects of the language selector screen; it declares no subtypes of
 * its own.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import com.torberex.core.mvi.ViewEffect

sealed interface ArcadeLanguageSelectorEffect : ViewEffect
