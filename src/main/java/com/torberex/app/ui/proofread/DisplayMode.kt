/*
 * Selects either a diff view or a proofread-only view.
 */
package com.torberex.app.ui.proofread

enum class DisplayMode {
    DIFF, PROOFREAD_ONLY
}
