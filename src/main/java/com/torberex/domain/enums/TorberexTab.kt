/*
 * Models the app's tabs as a closed set of singleton objects, each with a constant name string,
 * plus an extension that marks the main tabs.
 */
package com.torberex.domain.enums

/**
 * The private constructor means only the nested objects can extend this class, so a when over a
 * tab is exhaustive.
 */
sealed class TorberexTab private constructor(val name: String) {
    object TranslateTab : TorberexTab(TranslateTabName)
    object ArcadeTab : TorberexTab(ArcadeTabName)
    object ParticipateTab : TorberexTab(ParticipateTabName)

    object ProofreadTab : TorberexTab(ProofreadTabName)
    object MyPageTab : TorberexTab(MyPageTabName)
    object None : TorberexTab(NoneTabName)

    companion object {
        const val TranslateTabName = "translateTab"
        const val ArcadeTabName = "arcadeTab"
        const val ParticipateTabName = "participateTab"
        const val ProofreadTabName = "proofreadTab"
        const val MyPageTabName = "myPageTab"
        const val NoneTabName = "none"
    }
}

/**
 * Only TranslateTab and ParticipateTab count as main tabs, so ArcadeTab, ProofreadTab, MyPageTab
 * and None return false.
 */
fun TorberexTab.isMainTab(): Boolean = this is TorberexTab.TranslateTab || this is TorberexTab.ParticipateTab
