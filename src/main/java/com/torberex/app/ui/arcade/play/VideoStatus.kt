/*
 * Holds the same states as PlayerSection, with HOLD declared between WITH_IN and AFTER.
 */
package com.torberex.app.ui.arcade.play

enum class VideoStatus {
    INIT, BEFORE, WITH_IN, HOLD, AFTER, END
}
