/*
 * Links the speaking-history screen to the ViewEffect contract; it declares no members.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import com.torberex.core.mvi.ViewEffect

internal interface SpeakingHistoryEffect : ViewEffect
