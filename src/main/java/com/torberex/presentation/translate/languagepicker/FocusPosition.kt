/*
 * Names two focus positions, Start and End.
 */
package com.torberex.presentation.translate.languagepicker

enum class FocusPosition {
    Start,
    End
}
