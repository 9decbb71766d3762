package com.torberex.presentation.mypage.screen

import com.torberex.core.mvi.ViewState
import com.torberex.design.system.R
import com.torberex.domain.enums.Mode
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.UsingLanguageTagUiModel
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.mypage.model.MyPageCountryInfoUiModel

sealed interface MyPageState : ViewState {

    data object Loading : MyPageState

    data object LoadingToRefresh : MyPageState

    data object Error: MyPageState

    sealed interface Success: MyPageState {

        val mode: Mode

        data class User(
            val photoUrl: String,
            val userId: Long,
            val userName: String,
            val badges: List<BadgeStatisticsUiModel>,
            val countryInfo: MyPageCountryInfoUiModel,
            val nativeLanguage: String,
            val usingLanguages: List<UsingLanguageTagUiModel>,
            val selfDescription: String,
            val point: Int,
            val isPro: Boolean,
            override val mode: Mode,
            val email: String = "",
            val hasValidEmail: Boolean = false,
            val hasUnreadNotifications: Boolean = false
        ): Success {
            /**
             * An empty description shows the localized prompt instead, while selfDescription
             * itself stays empty.
             */
            val selfIntroduction: String
                get() = if (selfDescription.isEmpty()) {
                    LangSet.get("plz_intro_yourself")
                } else {
                    selfDescription
                }

            /**
             * Uses the same isEmpty check as selfIntroduction, so the placeholder prompt is drawn
             * in the tertiary color and real text in the primary color.
             */
            val selfIntroductionTextColor: Int
                get() = if (selfDescription.isEmpty()) {
                    R.color.label_on_bg_tertiary
                } else {
                    R.color.label_on_bg_primary
                }
        }

        data class Guest(
            override val mode: Mode
        ): Success
    }

    /**
     * Only Success states carry a mode, so Loading, Error and Mode.None all yield an empty label.
     * The text names the other mode: Requester offers the switch to translator.
     */
    val switchTabModeText: String
        get() {
            return when (this) {
                is Success -> {
                    when (this.mode) {
                        Mode.Requester -> LangSet.get("chg_to_translator")
                        Mode.Participator -> LangSet.get("chg_to_requestor")
                        Mode.None -> ""
                    }
                }

                else -> ""
            }
        }
}
