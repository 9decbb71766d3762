/*
 * Alignment choice for a dialog's illustration, title, message and buttons.
 */
package com.torberex.design.system

enum class DialogAlign {
    START,
    CENTER,
    END
}
