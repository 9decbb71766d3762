/*
 * Two states reported by the keyboard-visibility tracker.
 */
package com.torberex.presentation.common_compose

enum class Keyboard {
    Opened, Closed
}
