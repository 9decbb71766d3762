/*
 * Identifies which of the scoreboard stat tiles a StatUiModel represents.
 */
package com.torberex.presentation.arcade.screen.scoreboard

enum class StatType {
    EARNED_POINTS, QC_DONE, PASS
}
