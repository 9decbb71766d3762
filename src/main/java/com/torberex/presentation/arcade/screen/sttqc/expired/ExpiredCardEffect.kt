/*
 * Sealed effect type for the expired card MVI contract.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import com.torberex.core.mvi.ViewEffect

sealed interface ExpiredCardEffect : ViewEffect
