/*
 * Turns the play state into one with a visible empty message, localized for the play language's
 * origin; all other fields are kept by the copy.
 */
package com.torberex.presentation.arcade.play

import com.torberex.domain.model.language.LanguageInfo
import com.torberex.presentation.common.ext.localized
import com.torberex.presentation.common.langset.LangSet

internal class ShowEmptyState(
    private val playLanguage: LanguageInfo
) : (ArcadePlayState) -> ArcadePlayState {

    override fun invoke(state: ArcadePlayState) = state.copy(
        message = EmptyMessage(
            isVisible = true,
            message = LangSet["arcade_none_avail_new"].localized(playLanguage.origin)
        )
    )
}
