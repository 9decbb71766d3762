/*
 * Models the level selector screen as loading, error, or a loaded language name together with its
 * numeric level.
 */
package com.torberex.presentation.mypage.screen.language.level

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.mypage.R

sealed interface LanguageLevelSelectorState: ViewState {
    data object Loading: LanguageLevelSelectorState
    data object Error: LanguageLevelSelectorState
    data class Success(
        val languageLevel: Int,
        val languageName: String
    ): LanguageLevelSelectorState {
        /**
         * Maps levels 1 through 4 onto their radio button ids. Any other value, such as 0 or 5,
         * falls back to the low button.
         */
        fun getSelectedViewId(): Int {
            return when(languageLevel) {
                1 -> R.id.rb_level_low
                2 -> R.id.rb_level_mid
                3 -> R.id.rb_level_high
                4 -> R.id.rb_level_fluent
                else -> R.id.rb_level_low
            }
        }
    }
}
