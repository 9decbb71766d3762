/*
 * The language selector screen's one-off effect type, passed to the fragment's processEffect.
 */
package com.torberex.presentation.setting.screen.languageselector

import com.torberex.core.mvi.ViewEffect

sealed interface LanguageSelectorEffect : ViewEffect
