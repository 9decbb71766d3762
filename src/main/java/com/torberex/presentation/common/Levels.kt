package com.torberex.presentation.common

/**
 * The grades of a badge as they are shown to the user.
 */
enum class Levels(val lvName: String) {
    LevelGold("Gold"),
    LevelSilver("Silver"),
    LevelBronze("Bronze")
}
