/*
 * No-argument callback that calls showDuplicateChineseLangPair on the held TranslateInput through
 * forwardShowDuplicateChineseLangPair each time it runs.
 */
package com.torberex.app.ui.translate

internal class ShowDuplicateChineseLangPairAction(private val receiver: TranslateInput):
    Function0<Unit> {
    override fun invoke() {
        forwardShowDuplicateChineseLangPair()
    }
    public fun forwardShowDuplicateChineseLangPair(): Unit = receiver.showDuplicateChineseLangPair()
}
