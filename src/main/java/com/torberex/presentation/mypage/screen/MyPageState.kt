/*
 * Holds what the my-page screen shows: a loading state, a refresh-loading state, an error state,
 * or a success state that is either a signed-in user's profile or a guest. Success.of turns domain
 * user data into one of the two success variants, mapping entities to UI models along the way.
 * Both success variants carry the current mode, which switchTabModeText reads to label the
 * tab-switch action. The user's self-introduction text and its colour are derived from the same
 * empty check, so the two always agree.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.core.mvi.ViewState
import com.torberex.design.system.R
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.UsingLanguageTagUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.common.user.toUiModel
import com.torberex.presentation.mypage.model.MyPageCountryInfoUiModel
import com.torberex.presentation.mypage.model.toUiModel

sealed interface MyPageState : ViewState {

    data object Loading : MyPageState

    data object LoadingToRefresh : MyPageState

    data object Error: MyPageState

    sealed interface Success: MyPageState {

        /**
         * Both success variants carry the mode, so switchTabModeText can read it without knowing
         * whether the user is signed in.
         */
        val mode: Mode

        /**
         * The email, hasValidEmail and hasUnreadNotifications fields default to empty, false and
         * false; Success.of always passes all three.
         */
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
             * The localized prompt stands in only for an empty description. A description made
             * only of spaces is not empty, so it is shown as it is.
             */
            val selfIntroduction: String
                get() = if (selfDescription.isEmpty()) {
                    LangSet.get("plz_intro_yourself")
                } else {
                    selfDescription
                }

            /**
             * This is a colour resource id, not a resolved colour. The tertiary colour marks the
             * prompt and the primary colour marks real text, using the same check as
             * selfIntroduction.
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

        /**
         * Worked case: a null overview gives the User an empty badge list and an empty
         * selfDescription, so the screen shows the introduction prompt in the tertiary colour.
         */
        companion object {
            /**
             * A signed-in user becomes [User], filled from the user and, when it was fetched, the
             * user's overview (badges and self-introduction); anyone else becomes [Guest].
             */
            fun of(
                userEntity: UserEntity,
                overview: UserOverviewEntity?,
                mode: Mode,
                hasUnreadNotifications: Boolean
            ): Success = when (userEntity) {
                is UserEntity.MeEntity -> User(
                    photoUrl = userEntity.profileImageUrl,
                    userId = userEntity.id,
                    userName = userEntity.name,
                    badges = overview?.badges.orEmpty().map { it.toUiModel() },
                    countryInfo = userEntity.countryInfo.toUiModel(),
                    nativeLanguage = userEntity.nativeLanguage.origin,
                    usingLanguages = userEntity.usingLanguageEntities.map { it.toUiModel() },
                    selfDescription = overview?.selfIntroduction.orEmpty(),
                    point = userEntity.availablePoints,
                    isPro = userEntity.isPro(),
                    mode = mode,
                    email = userEntity.email,
                    hasValidEmail = userEntity.hasValidEmail,
                    hasUnreadNotifications = hasUnreadNotifications
                )
                else -> Guest(mode = mode)
            }
        }
    }

    /**
     * Every state has this text. Non-success states and Mode.None give an empty string. Requester
     * gives the "switch to translator" text and Participator gives the "switch to requestor" text.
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
