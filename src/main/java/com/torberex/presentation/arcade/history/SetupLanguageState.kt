/*
 * Acts as a state reducer that discards whatever state it receives and returns a Loaded history
 * state with every filter at its starting value, so applying it clears earlier selections.
 */
package com.torberex.presentation.arcade.history

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardType
import com.torberex.domain.model.language.LanguageInfo
import language.LanguageCodeMapper

class SetupLanguageState(
    private val langList: List<LanguageInfo>
) : (com.torberex.presentation.arcade.history.ArcadeHistoryState) -> com.torberex.presentation.arcade.history.ArcadeHistoryState {

    // Builds a fresh loaded state with the default language placed ahead of the given languages
    override fun invoke(state: com.torberex.presentation.arcade.history.ArcadeHistoryState): com.torberex.presentation.arcade.history.ArcadeHistoryState {
        // The default language always comes first, then langList in its given order; an empty
        // langList yields a one-entry list, and a repeat of the default entry is not removed.
        return com.torberex.presentation.arcade.history.ArcadeHistoryState.Loaded(
            size = Int.MAX_VALUE,
            cardType = ArcadeCardType.Undefined,
            contentType = ArcadeContentType.Undefined,
            status = ArcadeStatus.None,
            dateFilter = ArcadeDateFilter.All,
            langList = listOf(LanguageCodeMapper.defaultLanguage()) + langList
        )
    }
}
