/*
 * Lists the three arcade voice kinds, NONE among them.
 */
package com.torberex.presentation.arcade.model

enum class ArcadeVoiceType {
    SPEAKING_MISSION, VOICE_EVENT, NONE
}
