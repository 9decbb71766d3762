/*
 * Lists the actions the metadata screen can send: clicks that open the study-language and
 * gender/age pickers, the values those pickers return, the terms checkbox toggle and completion.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.arcade.screen.usermetadata.languageSelector.ArcadeLanguageUiModel

sealed interface ArcadeUserMetadataIntent : ViewIntent {
    data object OnClickStudyLanguage : ArcadeUserMetadataIntent
    data object OnClickGenderAge : ArcadeUserMetadataIntent
    data class OnChangedGenderAge(val gender: Gender, val age: Ages) : ArcadeUserMetadataIntent
    @JvmInline
    value class OnChangedStudyLanguage(val language: ArcadeLanguageUiModel) : ArcadeUserMetadataIntent
    /**
     * This carries no checked value, so the new state has to come from flipping the current one.
     */
    data object OnToggledTermsCheckbox : ArcadeUserMetadataIntent
    data object OnClickComplete : ArcadeUserMetadataIntent
}
