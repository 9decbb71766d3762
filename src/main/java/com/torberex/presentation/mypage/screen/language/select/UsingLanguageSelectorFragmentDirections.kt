/*
 * Builds the navigation action from the language selector to the level selector and packs its four
 * arguments into a Bundle under fixed keys.
 */
package com.torberex.presentation.mypage.screen.language.select

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.mypage.R

class UsingLanguageSelectorFragmentDirections private constructor() {
    /**
     * The class is private, so callers get it only as NavDirections through the companion factory;
     * as a data class, it compares equal on the four arguments.
     */
    private data class ActionUsingLanguageSelectorToLanguageLevelSelector(
        val languageId: Int,
        val ctlId: Long,
        val languageLevel: Int,
        val isUpdateMode: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_usingLanguageSelector_to_languageLevelSelector

        /**
         * Builds a new Bundle on every read; for example, a languageId of 3 is stored as an Int
         * under "language_id".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("language_id", this.languageId)
            result.putLong("ctl_id", this.ctlId)
            result.putInt("language_level", this.languageLevel)
            result.putBoolean("is_update_mode", this.isUpdateMode)
            return result
        }
    }

    companion object {
        fun actionUsingLanguageSelectorToLanguageLevelSelector(
            languageId: Int,
            ctlId: Long,
            languageLevel: Int,
            isUpdateMode: Boolean
        ): NavDirections =
            ActionUsingLanguageSelectorToLanguageLevelSelector(
                languageId,
                ctlId,
                languageLevel,
                isUpdateMode
            )
    }
}
