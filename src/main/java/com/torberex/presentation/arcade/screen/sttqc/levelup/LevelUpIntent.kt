/*
 * Sealed root type for the level-up screen's intents; no subtypes are declared here.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import com.torberex.core.mvi.ViewIntent

sealed interface LevelUpIntent : ViewIntent {

}
