package com.torberex.presentation.common

/**
 * The codes the server uses for a user's activity badges: the badge kind and the grade earned.
 */
object Badge {

    enum class Level(val level: String) {
        Gold("gold"),
        Silver("silver"),
        Bronze("bronze")
    }

    enum class Type(val type: String) {
        Req("req"),
        Discovery("discovery"),
        Selected("selected"),
        Donation("donation")
    }
}
