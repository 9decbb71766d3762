/*
 * Enumerates five player phases, declared from INIT to END, so the ordinals follow that order.
 */
package com.torberex.app.ui.arcade.play

enum class PlayerSection {
    INIT,

    BEFORE,

    WITH_IN,

    AFTER,

    END
}
