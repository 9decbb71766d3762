/*
 * Produces the effect that opens the language selector with the snapshot's source and target
 * languages.
 */
package com.torberex.presentation.arcade.history

internal class MoveToLangSelectorEffect(
    private val state: ArcadeHistoryState.Content
) : () -> ArcadeHistoryEffect {
    override operator fun invoke() = ArcadeHistoryEffect.OpenLanguageSelector(
        sourceLang = state.sourceLang,
        targetLang = state.targetLang
    )
}
