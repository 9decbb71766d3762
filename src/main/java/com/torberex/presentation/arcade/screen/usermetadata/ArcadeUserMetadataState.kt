/*
 * Holds the screen's choices, turns them into display text through LangSet lookups, and decides
 * when the form can be completed.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet

data class ArcadeUserMetadataState(
    val gender: Gender = Gender.NONE,
    val age: Ages = Ages.None,
    val participateLanguageInfo: LanguageInfoEntity? = null,
    val isTermsChecked: Boolean = false,
) : ViewState {

    private fun getGenderStr(): String = when (gender) {
        Gender.MALE -> LangSet.get("male")
        Gender.FEMALE -> LangSet.get("female")
        else -> ""
    }

    /**
     * Any other value, including None, gives an empty string.
     */
    private fun getAgeStr(): String = when (age) {
        Ages.Teens -> LangSet.get("age_10s")
        Ages.Twenties -> LangSet.get("age_20s")
        Ages.Thirties -> LangSet.get("age_30s")
        Ages.Forties -> LangSet.get("age_40s")
        Ages.Fifties -> LangSet.get("age_50s")
        else -> ""
    }

    /**
     * Text appears only when both are set. For example, MALE with Twenties gives "<male> /
     * <age_20s>", while a half-made choice shows the "select_gender_age" prompt.
     */
    fun getGenderAndAge(): String {
        return if (gender != Gender.NONE && age != Ages.None) {
            "${getGenderStr()} / ${getAgeStr()}"
        } else {
            LangSet.get("select_gender_age")
        }
    }

    fun getLanguageText(): String {
        // The prompt is used only when the info or its name is null. An empty name shows as empty
        // text here, but isInputComplete still rejects it.
        return participateLanguageInfo?.name ?: LangSet.get("sel_lang_bt")
    }

    /**
     * All four must hold, so a language entity with an empty name counts as unselected.
     */
    fun isInputComplete(): Boolean {
        return gender != Gender.NONE
            && age != Ages.None
            && participateLanguageInfo?.name?.isNotEmpty() == true
            && isTermsChecked
    }
}
